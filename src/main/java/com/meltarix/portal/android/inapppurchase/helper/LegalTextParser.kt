package com.meltarix.portal.android.inapppurchase.helper

object LegalTextParser {

  internal fun updateWithPriceAndParse(
    unparsedLegalText: String?,
    localizedPrice: String?,
    localizedPeriod: String?
  ): LegalTextData {

    // A null legal text yields an empty LegalTextData.
    unparsedLegalText?.let { legalText ->
      val priceReplacedLegalText = updatePricing(legalText, localizedPrice, localizedPeriod)
      return parse(priceReplacedLegalText)
    }

    return LegalTextData()
  }

  /**
   * Legal Text contains wildcards for price and period. Those wildcards have to be replaces with localized product information
   *
   * Example: "Auto-renewing subscriptions at [PR] per [PE]."
   *
   * After the update, the legal text should look like this:
   * "Auto-renewing subscriptions at 29,99€ per month."
   *
   * If price or period is missing, the text from "[PR]" up to and including "[PE]." is removed.
   */
  private fun updatePricing(
    legalText: String,
    priceText: String?,
    periodText: String?
  ): String {
    var updatedLegalText = legalText
    // Text with only one of the two placeholders is returned unchanged.
    if (legalText.contains("[PR]") && legalText.contains("[PE]")) {
      updatedLegalText = if (priceText != null && periodText != null) {
        updatedLegalText
          .replace("[PR]", priceText)
          .replace("[PE]", periodText)
      } else {

        // Removal needs "[PR]" before a literal "[PE]."; otherwise this tag is not found and
        // nothing is removed.
        val priceTag = "[PR]" + updatedLegalText
          .substringAfter("[PR]")
          .substringBefore("[PE]") + "[PE]."
        updatedLegalText.replace(priceTag, "")
      }
    }

    return updatedLegalText
  }

  /**
   * Example:
   *
   * Input: "Auto-renew. Auto-renewing subscriptions at $19.99/year. Manage subscriptions and turn off auto-renewal via
   * [Account settings](https://legal.example/static/pdf/terms_12345.pdf).
   *
   * Output:
   * LegalTextData(
   *     linkText = 'Account settings',
   *     linkUrl = 'https://legal.example/static/pdf/terms_12345.pdf',
   *     legalText = 'Auto-renew. Auto-renewing subscriptions at $19.99/year. Manage subscriptions and turn off auto-renewal via [Account settings].'
   * )
   *
   */
  private fun parse(legalText: String): LegalTextData {
    val tenantUrlPattern = "\\(https://([a-zA-Z0-9-]+\\.)+[a-zA-Z]+(/[a-zA-Z0-9-]+)*/[a-zA-Z0-9-_]+.pdf\\)"
    val termsPattern = "\\[[\\p{L}-_]+(\\s[\\p{L}-_]+)*]"
    // Only the first match counts: bracketed words followed by an https URL ending in ".pdf".
    val urlMarkdown = Regex(termsPattern + tenantUrlPattern).find(legalText)?.value

    val linkText = urlMarkdown?.substringAfter("[")?.substringBefore("]")
    val linkUrl = urlMarkdown?.substringAfter("(")?.substringBefore(")")

    // Only the "(url)" part is removed, so the bracketed link text stays in place.
    val updatedLegalText = legalText.replace("($linkUrl)", "")

    return LegalTextData(linkText, linkUrl, updatedLegalText)
  }
}
