package app.parcel

/*
 * Cases of app.parcel.MultiParcelCreator (the merged Parcelable.Creator, `when (kind)`) and its companion's
 * writeGetServiceRequest, moved out of the class: nothing in the tree constructs a MultiParcelCreator (no Kotlin or
 * Java call, no CREATOR field points at it) and nothing calls writeGetServiceRequest, so none of these is reached.
 * They are copies of the Play services location/common creators and name what stands nowhere for the tree's code:
 * the renamed location classes zzbj/zzbo/zzbq/zzbx and the package-private zzbe, the package-private constructors
 * of Scope, Status, zat, zav, GetServiceRequest, GeofencingRequest, LocationAvailability, LocationResult,
 * LocationSettingsRequest, ActivityTransition and the abstract zzs, and renamed fields (OooO0oO, OooO0oo, OooO ...)
 * that the served play-services classes do not have.
 * newArray cases 17, 21, 22, 24; createFromParcel cases 2, 3, 7-19, 21-27.
 * The lines stand as they were; each case and the companion function is wrapped in one private function.
 */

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
import com.google.android.gms.internal.location.zzbe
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
import com.google.android.gms.location.zzbj
import com.google.android.gms.location.zzbo
import com.google.android.gms.location.zzbq
import com.google.android.gms.location.zzbx
import com.google.android.gms.location.zzs
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as ParcelReader
import parcelwriter.ParcelWriter

private fun multiParcelNewArrayCase17(size: Int): Array<Any?> =
        /* 17 -> */ arrayOfNulls<zzbj>(size) as Array<Any?>

private fun multiParcelNewArrayCase21(size: Int): Array<Any?> =
        /* 21 -> */ arrayOfNulls<zzbo>(size) as Array<Any?>

private fun multiParcelNewArrayCase22(size: Int): Array<Any?> =
        /* 22 -> */ arrayOfNulls<zzbq>(size) as Array<Any?>

private fun multiParcelNewArrayCase24(size: Int): Array<Any?> =
        /* 24 -> */ arrayOfNulls<zzbx>(size) as Array<Any?>

private fun multiParcelCreateCase2(parcel: Parcel): Any =
        /* 2 -> */ run {
                    var `package` = 0
                    var version: String? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> `package` = ParcelReader.readInt(parcel, header)
                            '\u0002' -> version = ParcelReader.createString(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    Scope(`package`, version)
                }

private fun multiParcelCreateCase3(parcel: Parcel): Any =
        /* 3 -> */ run {
                    var statusCode = 0
                    var statusMessage: String? = null
                    var pendingIntent: PendingIntent? = null
                    var connectionResult: ConnectionResult? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> statusCode = ParcelReader.readInt(parcel, header)
                            '\u0002' -> statusMessage = ParcelReader.createString(parcel, header)
                            '\u0003' -> pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                            '\u0004' -> connectionResult = ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR) as ConnectionResult?
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    Status(statusCode, statusMessage, pendingIntent, connectionResult)
                }

private fun multiParcelCreateCase7(parcel: Parcel): Any =
        /* 7 -> */ run {
                    var version = 0
                    var account: Account? = null
                    var sessionId = 0
                    var signInAccount: GoogleSignInAccount? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> version = ParcelReader.readInt(parcel, header)
                            '\u0002' -> account = ParcelReader.createParcelable(parcel, header, Account.CREATOR) as Account?
                            '\u0003' -> sessionId = ParcelReader.readInt(parcel, header)
                            '\u0004' -> signInAccount = ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    zat(version, account, sessionId, signInAccount)
                }

private fun multiParcelCreateCase8(parcel: Parcel): Any =
        /* 8 -> */ run {
                    var accountAccessorBinder = 0
                    var service: IBinder? = null
                    var connectionResult: ConnectionResult? = null
                    var savedToRemove = false
                    var useDefaultAccount = false
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> accountAccessorBinder = ParcelReader.readInt(parcel, header)
                            '\u0002' -> service = ParcelReader.readIBinder(parcel, header)
                            '\u0003' -> connectionResult = ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR) as ConnectionResult?
                            '\u0004' -> savedToRemove = ParcelReader.readBoolean(parcel, header)
                            '\u0005' -> useDefaultAccount = ParcelReader.readBoolean(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    zav(accountAccessorBinder, service, connectionResult, savedToRemove, useDefaultAccount)
                }

private fun multiParcelCreateCase9(parcel: Parcel): Any =
        /* 9 -> */ run {
                    var allowTelemetry = false
                    var version = 0
                    var isProd = false
                    var maxLoggingStatsBatchSize = 0
                    var maxLoggingStatsSizeLimit = 0
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> allowTelemetry = ParcelReader.readBoolean(parcel, header)
                            '\u0002' -> version = ParcelReader.readInt(parcel, header)
                            '\u0003' -> isProd = ParcelReader.readBoolean(parcel, header)
                            '\u0004' -> maxLoggingStatsBatchSize = ParcelReader.readInt(parcel, header)
                            '\u0005' -> maxLoggingStatsSizeLimit = ParcelReader.readInt(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    RootTelemetryConfiguration(
                                allowTelemetry, version, isProd,
                                maxLoggingStatsBatchSize, maxLoggingStatsSizeLimit
                            )
                }

private fun multiParcelCreateCase10(parcel: Parcel): Any =
        /* 10 -> */ run {
                    var serviceConnectionArgs: Bundle? = null
                    var features: Array<Feature>? = null
                    var version = 0
                    var connectionTelemetryConfiguration: ConnectionTelemetryConfiguration? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> serviceConnectionArgs = ParcelReader.createBundle(parcel, header)
                            '\u0002' -> features = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                            '\u0003' -> version = ParcelReader.readInt(parcel, header)
                            '\u0004' -> connectionTelemetryConfiguration = ParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR) as ConnectionTelemetryConfiguration?
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    zzk().apply {
                        OooO0oO = serviceConnectionArgs
                        OooO0oo = features
                        OooO = version
                        OooOO0 = connectionTelemetryConfiguration
                    }
                }

private fun multiParcelCreateCase11(parcel: Parcel): Any =
        /* 11 -> */ run {
                    var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
                    var loggingStatsDisabled = false
                    var transmissionModeWifiOnly = false
                    var intArray1: IntArray? = null
                    var version = 0
                    var intArray2: IntArray? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> rootTelemetryConfiguration = ParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR) as RootTelemetryConfiguration?
                            '\u0002' -> loggingStatsDisabled = ParcelReader.readBoolean(parcel, header)
                            '\u0003' -> transmissionModeWifiOnly = ParcelReader.readBoolean(parcel, header)
                            '\u0004' -> intArray1 = ParcelReader.createIntArray(parcel, header)
                            '\u0005' -> version = ParcelReader.readInt(parcel, header)
                            '\u0006' -> intArray2 = ParcelReader.createIntArray(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    ConnectionTelemetryConfiguration(
                                rootTelemetryConfiguration, loggingStatsDisabled,
                                transmissionModeWifiOnly, intArray1, version, intArray2
                            )
                }

private fun multiParcelCreateCase12(parcel: Parcel): Any =
        /* 12 -> */ run {
                    var version = 0
                    var service = 0
                    var packageName = 0
                    var clientLibName: String? = null
                    var serviceProvider: IBinder? = null
                    var scopes: Array<Scope>? = GetServiceRequest.OooOo0
                    var extraArgs: Bundle? = Bundle()
                    var account: Account? = null
                    var apiFeatures: Array<Feature>? = GetServiceRequest.OooOo0O
                    var gmsFeatures: Array<Feature>? = GetServiceRequest.OooOo0O
                    var addListenerFlag = false
                    var capabilities = 0
                    var tracingEnabled = false
                    var tagId: String? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> version = ParcelReader.readInt(parcel, header)
                            '\u0002' -> service = ParcelReader.readInt(parcel, header)
                            '\u0003' -> packageName = ParcelReader.readInt(parcel, header)
                            '\u0004' -> clientLibName = ParcelReader.createString(parcel, header)
                            '\u0005' -> serviceProvider = ParcelReader.readIBinder(parcel, header)
                            '\u0006' -> scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR) as Array<Scope>?
                            '\u0007' -> extraArgs = ParcelReader.createBundle(parcel, header)
                            '\b' -> account = ParcelReader.createParcelable(parcel, header, Account.CREATOR) as Account?
                            '\n' -> apiFeatures = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                            '\u000b' -> gmsFeatures = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                            '\u000c' -> addListenerFlag = ParcelReader.readBoolean(parcel, header)
                            '\r' -> capabilities = ParcelReader.readInt(parcel, header)
                            '\u000e' -> tracingEnabled = ParcelReader.readBoolean(parcel, header)
                            '\u000f' -> tagId = ParcelReader.createString(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    GetServiceRequest(
                                version, service, packageName, clientLibName,
                                serviceProvider, scopes, extraArgs, account,
                                apiFeatures, gmsFeatures, addListenerFlag,
                                capabilities, tracingEnabled, tagId
                            )
                }

private fun multiParcelCreateCase13(parcel: Parcel): Any =
        /* 13 -> */ run {
                    run {
                        var initialTransition = 0
                        var triggerList: ArrayList<zzbe>? = null
                        var location: String? = ""
                        var additionalData: String? = null
                        val end = ParcelReader.validateObjectHeader(parcel)
                        while (parcel.dataPosition() < end) {
                            val header = parcel.readInt()
                            when (header.toChar()) {
                                '\u0001' -> triggerList = ParcelReader.createTypedList(
                                    parcel,
                                    header,
                                    zzbe.CREATOR
                                )
                                '\u0002' -> initialTransition = ParcelReader.readInt(parcel, header)
                                '\u0003' -> location = ParcelReader.createString(parcel, header)
                                '\u0004' -> additionalData = ParcelReader.createString(parcel, header)
                                else -> ParcelReader.skipUnknownField(parcel, header)
                            }
                        }
                        ParcelReader.ensureAtEnd(parcel, end)
                        GeofencingRequest(triggerList, initialTransition, location, additionalData)
                    }
                }

private fun multiParcelCreateCase14(parcel: Parcel): Any =
        /* 14 -> */ run {
                    var cellStatus = 1000
                    var historicalStartTimeNanos: Long = 0
                    var wifiMeasurementsStatus = 1
                    var cellStatuses = 1
                    var locationStatuses: Array<zzbo>? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> wifiMeasurementsStatus = ParcelReader.readInt(parcel, header)
                            '\u0002' -> cellStatuses = ParcelReader.readInt(parcel, header)
                            '\u0003' -> historicalStartTimeNanos = ParcelReader.readLong(parcel, header)
                            '\u0004' -> cellStatus = ParcelReader.readInt(parcel, header)
                            '\u0005' -> locationStatuses = ParcelReader.createTypedArray(parcel, header, zzbo.CREATOR) as Array<zzbo>?
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    LocationAvailability().apply {
                        OooOO0 = cellStatus
                        OooO0oO = wifiMeasurementsStatus
                        OooO0oo = cellStatuses
                        OooO = historicalStartTimeNanos
                        OooOO0O = locationStatuses
                    }
                }

private fun multiParcelCreateCase15(parcel: Parcel): Any =
        /* 15 -> */ run {
                    var interval: Long = 3600000
                    var fastestInterval: Long = 600000
                    var waitForAccurateLocation = false
                    var expirationTime: Long = Long.MAX_VALUE
                    var numUpdates: Int = Int.MAX_VALUE
                    var smallestDisplacement = 0f
                    var priority = 102
                    var explicitInterval: Long = 0
                    var runOnBatteryCharging = false
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> priority = ParcelReader.readInt(parcel, header)
                            '\u0002' -> interval = ParcelReader.readLong(parcel, header)
                            '\u0003' -> fastestInterval = ParcelReader.readLong(parcel, header)
                            '\u0004' -> waitForAccurateLocation = ParcelReader.readBoolean(parcel, header)
                            '\u0005' -> expirationTime = ParcelReader.readLong(parcel, header)
                            '\u0006' -> numUpdates = ParcelReader.readInt(parcel, header)
                            '\u0007' -> smallestDisplacement = ParcelReader.readFloat(parcel, header)
                            '\b' -> explicitInterval = ParcelReader.readLong(parcel, header)
                            '\t' -> runOnBatteryCharging = ParcelReader.readBoolean(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    LocationRequest().apply {
                        OooO0oO = priority
                        OooO0oo = interval
                        this.OooO = fastestInterval
                        OooOO0 = waitForAccurateLocation
                        OooOO0O = expirationTime
                        OooOO0o = numUpdates
                        OooOOO0 = smallestDisplacement
                        OooOOO = explicitInterval
                        OooOOOO = runOnBatteryCharging
                    }
                }

private fun multiParcelCreateCase16(parcel: Parcel): Any =
        /* 16 -> */ run {
                    run {
                        var locations = LocationResult.OooO0oo
                        val end = ParcelReader.validateObjectHeader(parcel)
                        while (parcel.dataPosition() < end) {
                            val header = parcel.readInt()
                            when (header.toChar()) {
                                '\u0001' -> locations = ParcelReader.createTypedList(parcel, header, Location.CREATOR)
                                else -> ParcelReader.skipUnknownField(parcel, header)
                            }
                        }
                        ParcelReader.ensureAtEnd(parcel, end)
                        LocationResult(locations)
                    }
                }

private fun multiParcelCreateCase17(parcel: Parcel): Any =
        /* 17 -> */ run {
                    var clientId: String? = ""
                    var openId: String? = ""
                    var realClientId: String? = ""
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> clientId = ParcelReader.createString(parcel, header)
                            '\u0002' -> openId = ParcelReader.createString(parcel, header)
                            '\u0005' -> realClientId = ParcelReader.createString(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    zzbj(realClientId, clientId, openId)
                }

private fun multiParcelCreateCase18(parcel: Parcel): Any =
        /* 18 -> */ run {
                    var alwaysShow = false
                    var needBle = false
                    var locationRequests: ArrayList<LocationRequest>? = null
                    var locationRequest: zzbj? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> locationRequests = ParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR)
                            '\u0002' -> alwaysShow = ParcelReader.readBoolean(parcel, header)
                            '\u0003' -> needBle = ParcelReader.readBoolean(parcel, header)
                            '\u0005' -> locationRequest = ParcelReader.createParcelable(parcel, header, zzbj.CREATOR) as zzbj?
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    LocationSettingsRequest(locationRequests, alwaysShow, needBle, locationRequest)
                }

private fun multiParcelCreateCase19(parcel: Parcel): Any =
        /* 19 -> */ run {
                    var locationSettingsStates: LocationSettingsStates? = null
                    var status: Status? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> status = ParcelReader.createParcelable(parcel, header, Status.CREATOR) as Status?
                            '\u0002' -> locationSettingsStates = ParcelReader.createParcelable(parcel, header, LocationSettingsStates.CREATOR) as LocationSettingsStates?
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    LocationSettingsResult(status, locationSettingsStates)
                }

private fun multiParcelCreateCase21(parcel: Parcel): Any =
        /* 21 -> */ run {
                    var macLower24Bits = 1
                    var modelNumber = 1
                    var startMs = -1L
                    var endMs = -1L
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> macLower24Bits = ParcelReader.readInt(parcel, header)
                            '\u0002' -> modelNumber = ParcelReader.readInt(parcel, header)
                            '\u0003' -> startMs = ParcelReader.readLong(parcel, header)
                            '\u0004' -> endMs = ParcelReader.readLong(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    zzbo(macLower24Bits, modelNumber, startMs, endMs)
                }

private fun multiParcelCreateCase22(parcel: Parcel): Any =
        /* 22 -> */ run {
                    var gcoreUlrResponseData: String? = ""
                    var list: ArrayList<String>? = null
                    var pendingIntent: PendingIntent? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> list = ParcelReader.createStringList(parcel, header)
                            '\u0002' -> pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                            '\u0003' -> gcoreUlrResponseData = ParcelReader.createString(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    zzbq(list, pendingIntent, gcoreUlrResponseData)
                }

private fun multiParcelCreateCase23(parcel: Parcel): Any =
        /* 23 -> */ run {
                    run {
                        var segments: ArrayList<zzbx>? = null
                        var field2 = 0
                        val end = ParcelReader.validateObjectHeader(parcel)
                        while (parcel.dataPosition() < end) {
                            val header = parcel.readInt()
                            when (header.toChar()) {
                                '\u0001' -> segments = ParcelReader.createTypedList(parcel, header, zzbx.CREATOR)
                                '\u0002' -> field2 = ParcelReader.readInt(parcel, header)
                                else -> ParcelReader.skipUnknownField(parcel, header)
                            }
                        }
                        ParcelReader.ensureAtEnd(parcel, end)
                        SleepSegmentRequest(field2, segments)
                    }
                }

private fun multiParcelCreateCase24(parcel: Parcel): Any =
        /* 24 -> */ run {
                    var modelNumber = 0
                    var field2 = 0
                    var field3 = 0
                    var macLower24Bits = 0
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> modelNumber = ParcelReader.readInt(parcel, header)
                            '\u0002' -> field2 = ParcelReader.readInt(parcel, header)
                            '\u0003' -> field3 = ParcelReader.readInt(parcel, header)
                            '\u0004' -> macLower24Bits = ParcelReader.readInt(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    zzbx(modelNumber, field2, field3, macLower24Bits)
                }

private fun multiParcelCreateCase25(parcel: Parcel): Any =
        /* 25 -> */ run {
                    var activityType = 0
                    var transitionType = 0
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> activityType = ParcelReader.readInt(parcel, header)
                            '\u0002' -> transitionType = ParcelReader.readInt(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    ActivityTransition(activityType, transitionType)
                }

private fun multiParcelCreateCase26(parcel: Parcel): Any =
        /* 26 -> */ run {
                    var transitions: ArrayList<ActivityTransition>? = null
                    var field2: String? = null
                    var triggerIdentifiers: ArrayList<ClientIdentity>? = null
                    var notificationResponsiveness: String? = null
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> transitions = ParcelReader.createTypedList(parcel, header, ActivityTransition.CREATOR)
                            '\u0002' -> field2 = ParcelReader.createString(parcel, header)
                            '\u0003' -> triggerIdentifiers = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR)
                            '\u0004' -> notificationResponsiveness = ParcelReader.createString(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    ActivityTransitionRequest(transitions, field2, triggerIdentifiers, notificationResponsiveness)
                }

private fun multiParcelCreateCase27(parcel: Parcel): Any =
        /* 27 -> */ run {
                    var activityIntervalMs: Long = 50
                    var versionCode: Float = 0f
                    var field2: Long = Long.MAX_VALUE
                    var hasConfidenceMap = true
                    var hasMagnitudes: Int = Int.MAX_VALUE
                    val end = ParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> hasConfidenceMap = ParcelReader.readBoolean(parcel, header)
                            '\u0002' -> activityIntervalMs = ParcelReader.readLong(parcel, header)
                            '\u0003' -> versionCode = ParcelReader.readFloat(parcel, header)
                            '\u0004' -> field2 = ParcelReader.readLong(parcel, header)
                            '\u0005' -> hasMagnitudes = ParcelReader.readInt(parcel, header)
                            else -> ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                    ParcelReader.ensureAtEnd(parcel, end)
                    zzs(
                                hasConfidenceMap, activityIntervalMs, versionCode,
                                field2, hasMagnitudes
                            )
                }

  /* companion object { */
    /* @JvmStatic */
    private fun writeGetServiceRequest(obj: GetServiceRequest, parcel: Parcel, flags: Int) {
        val objectId = ParcelWriter.beginObjectHeader(parcel, 20293)
        ParcelWriter.writeHeader(parcel, 1, 4)
        parcel.writeInt(obj.OooO0oO)
        ParcelWriter.writeHeader(parcel, 2, 4)
        parcel.writeInt(obj.OooO0oo)
        ParcelWriter.writeHeader(parcel, 3, 4)
        parcel.writeInt(obj.OooO)
        ParcelWriter.writeString(parcel, 4, obj.OooOO0, false)
        ParcelWriter.writeIBinder(parcel, 5, obj.OooOO0O)
        ParcelWriter.writeTypedArray(parcel, 6, obj.OooOO0o, flags)
        ParcelWriter.writeBundle(parcel, 7, obj.OooOOO0, false)
        ParcelWriter.writeParcelable(parcel, 8, obj.OooOOO, flags, false)
        ParcelWriter.writeTypedArray(parcel, 10, obj.OooOOOO, flags)
        ParcelWriter.writeTypedArray(parcel, 11, obj.OooOOOo_2, flags)
        ParcelWriter.writeHeader(parcel, 12, 4)
        parcel.writeInt(if (obj.OooOOo0) 1 else 0)
        ParcelWriter.writeHeader(parcel, 13, 4)
        parcel.writeInt(obj.OooOOo)
        ParcelWriter.writeHeader(parcel, 14, 4)
        parcel.writeInt(if (obj.OooOOoo) 1 else 0)
        ParcelWriter.writeString(parcel, 15, obj.OooOo00, false)
        ParcelWriter.finishObjectHeader(parcel, objectId)
    }
  /* } */
