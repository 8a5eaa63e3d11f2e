/*
 * Holds one address as plain nullable text fields, from country down to street and postal code,
 * with no logic.
 */
package com.lornera.app.http.model.api

/**
 * Every one of the thirteen fields may be null or reassigned, and equality compares all of them.
 */
data class Address(
    var countryCode: String?,
    var country: String?,
    var adminArea: String?,
    var subAdminArea: String?,
    var tertiaryAdminArea: String?,
    var city: String?,
    var adminCode: String?,
    var cityCode: String?,
    var locality: String?,
    var subLocality: String?,
    var streetNumber: String?,
    var thoroughfare: String?,
    var postalCode: String?,
)
