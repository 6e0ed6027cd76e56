/*
 * Holds the state of one download (source URL, target path, start time, progress, size and any
 * failure) and carries it between components as a Parcelable. The write order in writeToParcel
 * must match the read order in createFromParcel, and hash-based identity depends only on savePath.
 */
package com.quanenor.ai.chat.download

import android.os.Parcel
import android.os.Parcelable

class DownloadInfo(
    val downloadUrl: String,
    var savePath: String = "",
    var startTime: Long = 0,
    var percent: Int = -1,
    var size: Long = 0,
    var exception: Throwable? = null
): Parcelable {

    /**
     * Instances count as equal when savePath matches, even if URL, progress or error differ, so
     * sets and maps treat downloads to the same file as one entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DownloadInfo
        if (savePath != other.savePath) return false

        return true
    }

    override fun hashCode(): Int {
        return savePath.hashCode()
    }

    override fun toString(): String {
        return "DownloadInfo(downloadUrl=$downloadUrl, savePath=$savePath, startTime=$startTime, " +
                "percent=$percent, size=$size, exception=$exception)"
    }

    companion object CREATOR: Parcelable.Creator<DownloadInfo> {

        override fun newArray(size: Int): Array<DownloadInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): DownloadInfo {
            // Reads the fields in the same order writeToParcel writes them: URL, path, start time,
            // percent, size, then the serialized error.
            return DownloadInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readSerializable() as Throwable?
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(downloadUrl)
        out.writeString(savePath)
        out.writeLong(startTime)
        out.writeInt(percent)
        out.writeLong(size)
        out.writeSerializable(exception)
    }
}
