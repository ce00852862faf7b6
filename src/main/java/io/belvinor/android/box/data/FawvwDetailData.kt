/*
 * Answers fuel, distance, odometer and door and window queries from a nested status response made
 * of groups, each holding id/value fields. Every method flattens all groups' fields into one list
 * and matches by id, so the group a field sits in is ignored. Value getters return the raw string
 * or a fixed fallback string. Boolean checks compare values against the text "2" or "3". Defaults
 * build empty lists all the way down, so a default instance returns every fallback and every check
 * returns true.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwDetailData(val StoredVehicleDataResponse: FawvwDetailStoredVehicleData = FawvwDetailStoredVehicleData()) {

    fun getFuelLevel(): String {
        // find takes the first matching field in group order, so a later duplicate id is ignored.
        // With no match, for example an empty data list, the result is the literal "50".
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x030103000A" }?.value
            ?: "50"
    }

    fun getDistanceToEmpty(): String {
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x0301030006" }?.value
            ?: "668"
    }

    fun getAveFuelConsumption(): String {
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x0301030007" }?.value
            ?: "5"
    }

    fun getOdometer(): String {
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x0101010002" }?.value
            ?: "1666"
    }

    fun allDoorsIsClose() : Boolean{
        // all is true for an empty list and ignores ids not named here, but every occurrence of a
        // named id must equal "3". For example, fields 0x0301040002="3" and 0x0301040005="1" give
        // false.
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.all {
            if(it.id == "0x0301040002" || it.id == "0x0301040005" || it.id == "0x0301040008" || it.id == "0x030104000B" ) it.value == "3" else true
        }
    }

    fun allDoorsIsLock() : Boolean{
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.all {
            // Checks five ids against "2", including 0x030104000D, which no single-door method
            // below reads.
            if(it.id == "0x0301040001" || it.id == "0x0301040004" || it.id == "0x0301040007" || it.id == "0x030104000A" || it.id == "0x030104000D" ) it.value == "2" else true
        }
    }

    fun allWindowsIsClose() : Boolean{
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.all {
            // Same pattern with five window ids, each of which must equal "3".
            if(it.id == "0x0301050001" || it.id == "0x0301050003" || it.id == "0x0301050005" || it.id == "0x0301050007" || it.id == "0x030105000B" ) it.value == "3" else true
        }
    }

    // A missing field counts as locked / closed.
    fun leftBottomDoorIsLock() : Boolean{
        // Unlike the all-based checks above, only the first field with this id is tested, so a
        // later conflicting duplicate is ignored.
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x0301040004" }?.let { it.value == "2" } ?: true
    }

    fun leftBottomDoorIsClose() : Boolean{
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x0301040005" }?.let { it.value == "3" } ?: true
    }

    fun leftTopDoorIsLock() : Boolean{
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x0301040001" }?.let { it.value == "2" } ?: true
    }

    fun leftTopDoorIsClose() : Boolean{
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x0301040002" }?.let { it.value == "3" } ?: true
    }

    fun rightBottomDoorIsLock() : Boolean{
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x030104000A" }?.let { it.value == "2" } ?: true
    }

    fun rightBottomDoorIsClose() : Boolean{
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x030104000B" }?.let { it.value == "3" } ?: true
    }

    fun rightTopDoorIsLock() : Boolean{
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x0301040007" }?.let { it.value == "2" } ?: true
    }

    fun rightTopDoorIsClose() : Boolean{
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x0301040008" }?.let { it.value == "3" } ?: true
    }

    fun hoodIsClose() : Boolean{
        // Neither this id nor the rear id below is among the ids that allDoorsIsClose requires.
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x0301040011" }?.let { it.value == "3" } ?: true
    }

    fun rearIsClose() : Boolean{
        return StoredVehicleDataResponse.vehicleData.data.flatMap { it.field }.find { it.id == "0x030104000E" }?.let { it.value == "3" } ?: true
    }
}
