/*
 * Rebuilds objects of many library parcelable types from a Parcel with one Parcelable.Creator, and
 * picks the type by the integer fixed at construction. Both newArray and createFromParcel switch
 * on that integer, and any value without its own branch falls into the else branch. Most kinds
 * hand the parcel to the type's own CREATOR. Kind 0 reads a string and a counted string map
 * directly. Kinds 4, 5, 6 and 20 walk a SafeParcelReader object header and dispatch on each field
 * number until they reach the object's end position.
 */
package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import coil.memory.MemoryCache
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zzk
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SleepSegmentRequest
import com.google.android.gms.location.zzs
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as ParcelReader
import parcelwriter.ParcelWriter

// One creator shared by several parcelable types; [kind] selects which type is built.
@Suppress("UNCHECKED_CAST")
class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
  /**
   * Allocates a null-filled array whose runtime element type follows the kind, then casts it to
   * Array<Any?>; that unchecked cast is what the class-level suppression covers. Values with no
   * branch, such as 17 or 24, get a MotionPhotoMetadata array from the else branch.
   */
  override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<MemoryCache.Key>(size) as Array<Any?>
        1 -> arrayOfNulls<WrappedParcelable>(size) as Array<Any?>
        2 -> arrayOfNulls<Scope>(size) as Array<Any?>
        3 -> arrayOfNulls<Status>(size) as Array<Any?>
        4 -> arrayOfNulls<ClientIdentity>(size) as Array<Any?>
        5 -> arrayOfNulls<TelemetryData>(size) as Array<Any?>
        6 -> arrayOfNulls<MethodInvocation>(size) as Array<Any?>
        7 -> arrayOfNulls<zat>(size) as Array<Any?>
        8 -> arrayOfNulls<zav>(size) as Array<Any?>
        9 -> arrayOfNulls<RootTelemetryConfiguration>(size) as Array<Any?>
        10 -> arrayOfNulls<zzk>(size) as Array<Any?>
        11 -> arrayOfNulls<ConnectionTelemetryConfiguration>(size) as Array<Any?>
        12 -> arrayOfNulls<GetServiceRequest>(size) as Array<Any?>
        13 -> arrayOfNulls<GeofencingRequest>(size) as Array<Any?>
        14 -> arrayOfNulls<LocationAvailability>(size) as Array<Any?>
        15 -> arrayOfNulls<LocationRequest>(size) as Array<Any?>
        16 -> arrayOfNulls<LocationResult>(size) as Array<Any?>
        18 -> arrayOfNulls<LocationSettingsRequest>(size) as Array<Any?>
        19 -> arrayOfNulls<LocationSettingsResult>(size) as Array<Any?>
        20 -> arrayOfNulls<LocationSettingsStates>(size) as Array<Any?>
        23 -> arrayOfNulls<SleepSegmentRequest>(size) as Array<Any?>
        25 -> arrayOfNulls<ActivityTransition>(size) as Array<Any?>
        26 -> arrayOfNulls<ActivityTransitionRequest>(size) as Array<Any?>
        27 -> arrayOfNulls<zzs>(size) as Array<Any?>
        28 -> arrayOfNulls<MdtaMetadataEntry>(size) as Array<Any?>
        else -> arrayOfNulls<MotionPhotoMetadata>(size) as Array<Any?>
    }

  /**
   * Reads one object starting at the parcel's current position and leaves the position just past
   * it. Values with no branch are handed to MotionPhotoMetadata.CREATOR.
   */
  override fun createFromParcel(parcel: Parcel): Any = when (kind) {
    // Kind 0 reads a key string, then an int count, then count key/value string pairs; any null
    // string read fails at its !! with a NullPointerException.
    0 -> MemoryCache.Key(
                  parcel.readString()!!,
                  run {
                    val count = parcel.readInt()
                    // The count only sets the initial capacity, and the LinkedHashMap keeps pairs
                    // in the order they were read. A count of zero yields an empty map, while a
                    // negative count makes this constructor throw IllegalArgumentException.
                    val extras = LinkedHashMap<String, String>(count)
                    repeat(count) {
                        // Arguments are evaluated left to right, so the first string read is the
                        // key and the second its value. A repeated key overwrites the earlier
                        // value and leaves fewer entries than count; for example, count 3 with
                        // keys a, b, a gives two entries.
                        extras.put(parcel.readString()!!, parcel.readString()!!)
                    }
                    extras
                })
        // WrappedParcelable's constructor takes the parcel and reads its own fields.
        1 -> WrappedParcelable(parcel)
        2 -> Scope.CREATOR.createFromParcel(parcel)
        3 -> Status.CREATOR.createFromParcel(parcel)
        // Kind 4 starts from uid 0 and a null package name, so a field missing from the parcel
        // keeps that default.
        4 -> run {
                    var uid = 0
                    var pkg: String? = null
                    // validateObjectHeader reads the object header and returns the absolute
                    // position where this object's data ends. The loop must stop there so that it
                    // does not consume the fields of whatever follows.
                    val end = ParcelReader.validateObjectHeader(parcel)
                    // Each pass reads one field header and then that field's value, which moves
                    // dataPosition forward until it reaches end.
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> uid = ParcelReader.readInt(parcel, header)
                            '\u0002' -> pkg = ParcelReader.createString(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    // Checks that reading stopped exactly at end, and throws if a field ran past
                    // it.
                    ParcelReader.ensureAtEnd(parcel, end)
                    ClientIdentity(uid, pkg)
                }
        // Kind 5 uses the same header loop with two fields. If field 2 is absent, invocations
        // stays null rather than becoming an empty list.
        5 -> run {
                    var connectionMode = 0
                    var invocations: ArrayList<MethodInvocation>? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> connectionMode = ParcelReader.readInt(parcel, header)
                            '\u0002' -> invocations = ParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    TelemetryData(connectionMode, invocations)
                }
        // Kind 6 reads up to nine fields. Field numbers 8 and 9 are written as the escape chars \b
        // and \t, which are the same code points.
        6 -> run {
                    var id = 0
                    var inTimeMillis = 0
                    var outTimeMillis = 0
                    var startTransportTimeMillis: Long = 0
                    var endTransportTimeMillis: Long = 0
                    var serviceId: String? = null
                    var descriptor: String? = null
                    var statusCode = 0
                    // Only transport defaults to -1 rather than 0 when its field is absent.
                    var transport = -1
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> id = ParcelReader.readInt(parcel, header)
                            '\u0002' -> inTimeMillis = ParcelReader.readInt(parcel, header)
                            '\u0003' -> outTimeMillis = ParcelReader.readInt(parcel, header)
                            '\u0004' -> startTransportTimeMillis = ParcelReader.readLong(parcel, header)
                            '\u0005' -> endTransportTimeMillis = ParcelReader.readLong(parcel, header)
                            '\u0006' -> serviceId = ParcelReader.createString(parcel, header)
                            '\u0007' -> descriptor = ParcelReader.createString(parcel, header)
                            '\b' -> statusCode = ParcelReader.readInt(parcel, header)
                            '\t' -> transport = ParcelReader.readInt(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    // The constructor arguments follow field order. Swapping the two Int times or
                    // the two Long times would still compile but would mix up the values.
                    ParcelReader.ensureAtEnd(parcel, end)
                    MethodInvocation(
                                id, inTimeMillis, outTimeMillis, startTransportTimeMillis,
                                endTransportTimeMillis, serviceId, descriptor, statusCode, transport
                            )
                }
        // Kinds 7 to 16, 18 and 19 delegate to each type's CREATOR, which reads its own format
        // from the current position.
        7 -> zat.CREATOR.createFromParcel(parcel)
        8 -> zav.CREATOR.createFromParcel(parcel)
        9 -> RootTelemetryConfiguration.CREATOR.createFromParcel(parcel)
        10 -> zzk.CREATOR.createFromParcel(parcel)
        11 -> ConnectionTelemetryConfiguration.CREATOR.createFromParcel(parcel)
        12 -> GetServiceRequest.CREATOR.createFromParcel(parcel)
        13 -> GeofencingRequest.CREATOR.createFromParcel(parcel)
        14 -> LocationAvailability.CREATOR.createFromParcel(parcel)
        15 -> LocationRequest.CREATOR.createFromParcel(parcel)
        16 -> LocationResult.CREATOR.createFromParcel(parcel)
        18 -> LocationSettingsRequest.CREATOR.createFromParcel(parcel)
        19 -> LocationSettingsResult.CREATOR.createFromParcel(parcel)
        // Kind 20 reads six booleans under field numbers 1 to 6, and each absent field stays
        // false.
        20 -> run {
                    var blePresent = false
                    var bleUsable = false
                    var gpsPresent = false
                    var gpsUsable = false
                    var nlpPresent = false
                    var nlpUsable = false
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> blePresent = ParcelReader.readBoolean(parcel, header)
                            '\u0002' -> bleUsable = ParcelReader.readBoolean(parcel, header)
                            '\u0003' -> gpsPresent = ParcelReader.readBoolean(parcel, header)
                            '\u0004' -> gpsUsable = ParcelReader.readBoolean(parcel, header)
                            '\u0005' -> nlpPresent = ParcelReader.readBoolean(parcel, header)
                            '\u0006' -> nlpUsable = ParcelReader.readBoolean(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    // After the end check, the six flags are passed to the constructor in field
                    // order.
                    ParcelReader.ensureAtEnd(parcel, end)
                    LocationSettingsStates(
                                blePresent, bleUsable, gpsPresent, gpsUsable, nlpPresent, nlpUsable
                            )
                }
        // Kinds 23, 25, 26 and 28 also delegate to their CREATOR, and the final else covers every
        // remaining kind value.
        23 -> SleepSegmentRequest.CREATOR.createFromParcel(parcel)
        25 -> ActivityTransition.CREATOR.createFromParcel(parcel)
        26 -> ActivityTransitionRequest.CREATOR.createFromParcel(parcel)
        28 -> MdtaMetadataEntry.CREATOR.createFromParcel(parcel)
        else -> MotionPhotoMetadata.CREATOR.createFromParcel(parcel)
    }
}
