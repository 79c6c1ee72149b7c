/*
 * Holds one file's details for a list, including a mutable selected flag, and makes it Parcelable
 * so it can be passed between Android components. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them.
 */
package com.selteno.file3.tool_uv

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class FileBean_uv(
        val path: String,
        val name: String,
        val size: Long,
        val dateModified: String,
        var selected: Boolean = false,

        val mimeType: String? = null,

        val uri: Uri? = null
) : Parcelable {

    /**
     * Any change to the field order here must also be made in writeToParcel, or the values will be
     * read into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readByte() != (0).toByte(),
            parcel.readString(),
            parcel.readParcelable(Uri::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeLong(size)
        parcel.writeString(dateModified)
        // The Boolean is stored as one byte, 1 or 0, and read back as true for any non-zero value.
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeString(mimeType)
        parcel.writeParcelable(uri, flags)
    }

    /**
     * A return of 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR provides the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FileBean_uv> {
        override fun createFromParcel(source: Parcel): FileBean_uv {
            return FileBean_uv(source)
        }

        override fun newArray(size: Int): Array<FileBean_uv?> {
            return arrayOfNulls(size)
        }
    }
}
