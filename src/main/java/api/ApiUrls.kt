/*
 * Builds the user agreement and privacy policy page URLs on the HTTP client's base URL.
 */
package api

import http.HttpClient

object ApiUrls {
    fun getUserAgreementUrl() = "${HttpClient.getInstance().baseUrl}/h5/agreement"

    fun getPrivacyPolicyUrl() = "${HttpClient.getInstance().baseUrl}/h5/privacy"
}
