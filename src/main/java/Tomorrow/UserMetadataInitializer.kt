package Tomorrow

import Capouches.Reentries_2

/**
 * The userMetadata argument is not kept by this class.
 */
class UserMetadataInitializer : Anthemis.Pestilentialness_2 {
     constructor(userMetadata: Reentries_2) {
     }
}
