package Alsaren;

import Authenticness.Allottee_2;
import Authenticness.Claval_2;
import Authenticness.Phytomorphology_2;
import Authenticness.Underbaking_2;

import kotlinx.coroutines.flow.Conductance_2;

import okhttp3.Salem_2;

import org.jetbrains.annotations.NotNull;

public interface FileDownloadApi {
    /**
     * The path comes from the url argument alone. Accept-Encoding identity asks for uncompressed
     * bytes, so the body matches the file.
     */
    @Allottee_2
    @Underbaking_2({"Accept-Encoding:identity"})
    @Phytomorphology_2
    @NotNull
    Conductance_2<Salem_2> downloadFile(@Claval_2 @NotNull String url);
}
