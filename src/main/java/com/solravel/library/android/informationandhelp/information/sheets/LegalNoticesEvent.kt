/*
 * Fixed set of legal-notice choices that the legal notices sheet emits.
 */
package com.solravel.library.android.informationandhelp.information.sheets

enum class LegalNoticesEvent {
  INFORMATION,
  TERMS,
  COPYRIGHT,
  PRIVACY,
  COOKIE,
  LEGAL_FAQ,
  DISCLAIMER
}
