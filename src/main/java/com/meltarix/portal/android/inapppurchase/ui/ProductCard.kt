/*
 * Renders one in-app purchase product as a scrollable card: an optional status badge, an optional
 * Lottie animation, a header with name, subtitle and icon, a list of highlights, a legal footer
 * and a purchase button. ProductCard is the entry point and passes isPlaceHolder down to every
 * child, which then draws shimmer placeholders over its content. The legal footer is built in one
 * of two ways: remote footnotes are run through LegalTextParser with the price and period filled
 * in, while local footnotes are assembled from string resources. The footer's contract URL and the
 * hidePurchaseButton flag together decide whether the divider, legal text and button appear at
 * all.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.RemoveCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.data.CrownType
import com.meltarix.portal.android.inapppurchase.data.HeaderIcon
import com.meltarix.portal.android.inapppurchase.data.Highlight
import com.meltarix.portal.android.inapppurchase.data.HighlightType
import com.meltarix.portal.android.inapppurchase.data.LegalFootNote
import com.meltarix.portal.android.inapppurchase.data.LegalInfo
import com.meltarix.portal.android.inapppurchase.data.Pricing
import com.meltarix.portal.android.inapppurchase.data.PricingPeriod
import com.meltarix.portal.android.inapppurchase.data.ProductData
import com.meltarix.portal.android.inapppurchase.helper.LegalTextParser
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.components.LooksLottieAnimation
import com.meltarix.portal.android.looksui.preview.BrandPreviewParameter
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import kotlinx.coroutines.flow.first

/**
 * Draws the card's corner label, or nothing when none of the three flags is set. Active takes
 * priority over bestseller, and bestseller over special. For example, isActive = true with
 * isBestSeller = true shows the active text on the primaryVariant color. Any other combination
 * uses the secondary color.
 */
@Composable
private fun Badge(
    isPlaceHolder: Boolean,
    isBestSeller: Boolean = false,
    isSpecial: Boolean = false,
    isActive: Boolean = false
) {
    // The else branch of the when below can't be reached inside this guard, because at least one
    // flag is true here.
    if (isActive || isBestSeller || isSpecial) {
        val backgroundColor = if (isActive) LooksTheme.colors.primaryVariant else LooksTheme.colors.secondary

        val text = when {
            isActive -> stringResource(R.string.iap_active)
            isBestSeller -> stringResource(R.string.iap_bestseller)
            isSpecial -> stringResource(R.string.iap_special)
            else -> ""
        }

        // Only the bottom-end corner is rounded, so the label fits flush into the card's top-left
        // corner.
        val shape = RoundedCornerShape(bottomEnd = 15.dp)

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The clip comes before both the placeholder and the background so the shimmer and the
            // fill share the same rounded shape.
            Text(
                text = text,
                modifier = Modifier
                    .wrapContentSize()
                    .clip(shape)
                    .placeholder(
                        visible = isPlaceHolder,
                        color = backgroundColor,
                        shape = shape,
                        highlight = PlaceholderHighlight.shimmer()
                    )
                    .background(backgroundColor)
                    .padding(start = 20.dp, end = 20.dp, top = 6.dp, bottom = 6.dp)
                    .testTag("badgeText"),
                color = contentColorFor(backgroundColor),
                fontSize = 10.sp
            )
        }
    }
}

/**
 * Draws a 40 dp colored circle holding the crown drawable. It draws nothing for CrownType.NONE.
 * SILVER and GOLD each map to a theme color, and any other value fails through error() with an
 * IllegalStateException.
 */
@Composable
private fun ShowCrownIconFromLocalResources(crownType: CrownType, isPlaceHolder: Boolean) {
    if (crownType != CrownType.NONE) {
        val backgroundColor = when (crownType) {
            CrownType.SILVER -> LooksTheme.colors.textColorTertiary
            CrownType.GOLD -> LooksTheme.colors.warning
            else -> error("Only TOP and PRO product types should reach this code")
        }
        // The placeholder is applied after the background, so the shimmer covers the colored
        // circle while loading.
        val crownModifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .placeholder(
                visible = isPlaceHolder,
                highlight = PlaceholderHighlight.shimmer(),
            )
            .testTag("crown")

        Box(
            modifier = crownModifier,
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_upsell_crown),
                contentDescription = crownType.name,
                modifier = Modifier
                    .size(24.dp),
                tint = LooksTheme.colors.surface
            )
        }
    }
}

/**
 * Shows a 100 dp high Lottie animation that plays on its own once and replays when tapped.
 * Playback is driven by the two effects below through a single shared animatable.
 */
@Composable
fun LottieView(isPlaceHolder: Boolean, imageUri: String, shouldAnimate: Boolean) {
    // Set to true by a tap and cleared by the replay effect once the animation has played again.
    val reanimationPending = remember { mutableStateOf(false) }
    val composition = rememberLottieComposition(
        spec = getLottieCompositionSpec(imageUri)
    )

    val lottieAnimatable = rememberLottieAnimatable()

    val modifier = Modifier
        .fillMaxWidth()
        .height(100.dp)
        .placeholder(
            visible = isPlaceHolder,
            highlight = PlaceholderHighlight.shimmer()
        )

    Column(
        modifier = modifier.clickable {
            reanimationPending.value = true
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LooksLottieAnimation(
            composition = composition.value,
            modifier = Modifier.fillMaxSize(),
            progress = lottieAnimatable.progress
        )
    }

    // Restarts whenever the composition finishes loading or either flag changes. It plays only
    // when real content is shown, animation is wanted and nothing is already running, so a
    // recomposition never starts a second playback over the first.
    LaunchedEffect(composition.value, shouldAnimate, isPlaceHolder) {
        if(!isPlaceHolder && shouldAnimate && !lottieAnimatable.isPlaying)
            lottieAnimatable.animate(composition.value)
    }

    // Keyed on the flag, so further taps while it is already true don't restart this effect. Only
    // the change back to false and the next tap do.
    LaunchedEffect(reanimationPending.value) {
        // A tap during playback does not restart the animation; the replay waits until nothing is
        // playing.
        if(reanimationPending.value) {
            snapshotFlow { lottieAnimatable.isPlaying }.first { !it }
            lottieAnimatable.animate(composition.value)
            reanimationPending.value = false
        }
    }
}

/**
 * Lays out name and subtitle on the left and the header icon on the right, pushed apart by
 * SpaceBetween.
 */
@Composable
private fun ProductHeader(isPlaceHolder: Boolean, data: ProductData){
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .placeholder(
                        visible = isPlaceHolder,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                text = data.name,
                style = LooksTheme.typography.h4
            )
            Spacer(modifier = Modifier.height(1.dp))
            Text(
                modifier = Modifier
                    .placeholder(
                        visible = isPlaceHolder,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                text = data.subtitle,
                color = LooksTheme.colors.textColorSecondary,
                style = LooksTheme.typography.subtitle1
            )
        }

        // A local resource draws the crown circle, and a remote one loads an SVG from its URL. Any
        // other header icon leaves the right side empty.
        when (val headerIcon = data.headerIcon) {
            is HeaderIcon.LocalResource -> {
                ShowCrownIconFromLocalResources(headerIcon.crownType, isPlaceHolder)
            }

            is HeaderIcon.RemoteResource -> {
                ShowIconFromFacadeURL(headerIcon.url)
            }

            else -> {
                //no header icon in this case
            }
        }
    }
}

/**
 * Draws one highlight row. A checkmark gets a check icon in the success color, and a dash gets a
 * minus icon in the secondary text color. The text fills the rest of the row.
 */
@Composable
private fun ProductHighlight(isPlaceHolder: Boolean, highlight: Highlight) {
    // The placeholder covers the whole row, icon and text together, instead of each part on its
    // own.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .placeholder(
                visible = isPlaceHolder,
                highlight = PlaceholderHighlight.shimmer()
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val iconType = when (highlight.highlightType) {
            HighlightType.CHECKMARK -> Icons.Rounded.CheckCircle
            HighlightType.DASH -> Icons.Rounded.RemoveCircleOutline
        }

        val iconColor = if (highlight.highlightType == HighlightType.CHECKMARK) {
            LooksTheme.colors.success
        } else {
            LooksTheme.colors.textColorSecondary
        }

        Icon(
            imageVector = iconType,
            contentDescription = highlight.text,
            modifier = Modifier.size(24.dp),
            tint = iconColor
        )

        Spacer(Modifier.width(16.dp))

        Text(
            text = highlight.text,
            modifier = Modifier.fillMaxWidth(),
            color = LooksTheme.colors.textColorSecondary,
            style = LooksTheme.typography.body1
        )
    }
}

/**
 * Previews the default card: an active bestseller with a silver crown, monthly pricing and no
 * trial. Because it is active, the badge shows the active text.
 */
@Composable
@LightDarkPreview
private fun PreviewProductCard(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand,
) {
    val data = generatePreviewProductData(brand)
    LooksTheme(brand) {
        ProductCard(
            productData = data,
            isPlaceHolder = false,
            shouldAnimate = true,
            landscape = false,
            brandName = brand.toString(),
            {},
            {}
        )
    }
}

/**
 * Previews the remote-icon path with an empty URL, so only the inspection-mode crown drawable from
 * previewIconPlaceholder appears.
 */
@Composable
@LightDarkPreview
private fun PreviewProductCardForIAPFacade(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand,
) {
    val data = generatePreviewProductData(brand, headerIcon = HeaderIcon.RemoteResource(""))
    LooksTheme(brand) {
        ProductCard(
            productData = data,
            isPlaceHolder = false,
            shouldAnimate = true,
            landscape = false,
            brandName = brand.toString(),
            {},
            {}
        )
    }
}

/**
 * Previews a 7-day trial on an inactive product. The badge falls back to the bestseller text, and
 * the button shows the trial text plus the conditions line.
 */
@Composable
@LightDarkPreview
private fun PreviewProductCardWithTestPeriod(
    @PreviewParameter(BrandPreviewParameter::class) brand: LooksBrand,
) {
    val data = generatePreviewProductData(brand, pricingTrialPeriodDays = 7, isActive = false)
    LooksTheme(brand) {
        ProductCard(
            productData = data,
            isPlaceHolder = false,
            shouldAnimate = true,
            landscape = false,
            brandName = brand.toString(),
            {},
            {}
        )
    }
}

/**
 * Builds sample data for the previews. The animation path has no "http" prefix, so
 * getLottieCompositionSpec loads it as an asset.
 */
private fun generatePreviewProductData(
    brand: LooksBrand,
    pricingTrialPeriodDays: Int = 0,
    isActive: Boolean = true,
    isBestSeller: Boolean = true,
    isSpecial: Boolean = false,
    headerIcon: HeaderIcon = HeaderIcon.LocalResource(CrownType.SILVER)
) = ProductData(
    productId = "sku",
    name = "ProMail",
    subtitle = "$brand Premium Upgrade",
    headerIcon = headerIcon,
    animationImage = "test_images/dummy_lottie_animation.json",
    productHighlights = listOf(
        Highlight(
            text = "5 GB Speicherplatz für Ihre E-Mails",
            highlightType = HighlightType.CHECKMARK
        ),
        Highlight(
            text = "50 MB große Anhänge versenden",
            highlightType = HighlightType.CHECKMARK
        ),
        Highlight(
            text = "5 GB Cloud-Speicher",
            highlightType = HighlightType.DASH
        ),
        Highlight(
            text = "10 individuelle E-Mail-Adressen",
            highlightType = HighlightType.CHECKMARK
        ),
        Highlight(
            text = "Keine Werbung in Ihrer GMX App",
            highlightType = HighlightType.DASH
        ),
        Highlight(
            text = "Jederzeit kündbar unter \"Abos\" bei Google Play",
            highlightType = HighlightType.CHECKMARK
        )
    ),
    pricing = Pricing(
        price = "10.23 €",
        pricingPeriod = PricingPeriod.MONTH,
        trialPeriodDays = pricingTrialPeriodDays
    ),
    hidePurchaseButton = false,
    legalFootNote = LegalFootNote.Local("http"),
    isBestSeller = isBestSeller,
    isSpecial = isSpecial,
    isActiveProduct = isActive
)

/**
 * Composes the full card. onContractDownloadClicked receives the contract URL from the legal
 * footer, and onPurchaseClicked receives productData.productId. Neither callback fires while
 * isPlaceHolder is true for the button, and the contract callback fires only when a URL exists.
 */
@Composable
fun ProductCard(
    productData: ProductData,
    isPlaceHolder: Boolean,
    shouldAnimate: Boolean,
    landscape: Boolean,
    brandName: String,
    onContractDownloadClicked: (contractUrl: String) -> Unit,
    onPurchaseClicked: (productId: String) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 40.dp),
        shape = RoundedCornerShape(15.dp),
        contentColor = LooksTheme.colors.textColorPrimary,
        elevation = 8.dp
    ) {
        // The badge is placed before the column as a separate child of the card, so it sits at the
        // top-left. The column's 32 dp top padding keeps its content below the badge.
        Badge(isPlaceHolder, productData.isBestSeller, productData.isSpecial, productData.isActiveProduct)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The animation is dropped in landscape or when no animation path is given.
            if (canProductCardShowImage(landscape, productData)) {
                LottieView(isPlaceHolder, productData.animationImage, shouldAnimate)
                Spacer(modifier = Modifier.height(20.dp))
            }

            ProductHeader(isPlaceHolder, productData)

            Spacer(modifier = Modifier.height(12.dp))

            Column(
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .testTag("productHighlights"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each highlight becomes its own row in list order. An empty list leaves only the
                // column's 32 dp bottom padding.
                productData.productHighlights.forEach {
                    ProductHighlight(isPlaceHolder, it)
                }
            }

            Spacer(modifier = Modifier.weight(1f))

            // Rebuilt on every composition from the footnote, the pricing and the brand name.
            val legalDisclaimer = fetchLegalInfo(productData.legalFootNote, productData.pricing, brandName)

            // The footer appears if a purchase is allowed or a non-blank contract URL exists. For
            // example, hidePurchaseButton = true with no contract URL leaves nothing below the
            // highlights.
            if (canShowPurchaseButtonOrContractDownload(productData, legalDisclaimer.contractUrl)) {
                Divider()
                // The whole legal text is the tap target, not just the highlighted link part. A
                // tap is ignored when there is no contract URL.
                val legalTextClickedHandler: () -> Unit = {
                    legalDisclaimer.contractUrl?.let { onContractDownloadClicked(it) }
                }

                LegalText(legalDisclaimer.text, isPlaceHolder, legalTextClickedHandler)

                // Checked again here because the footer can be visible for the contract link alone
                // while the button stays hidden.
                if (isPurchaseAllowed(productData)) {
                    Spacer(modifier = Modifier.height(20.dp))
                    // PurchaseButton draws nothing when the product has no pricing.
                    PurchaseButton(isPlaceHolder, productData, onPurchaseClicked)
                }
            }
        }
    }
}

/**
 * Shows the footer text in the tertiary caption style. The character offset passed by
 * ClickableText is ignored, so a tap anywhere triggers onClicked.
 */
@Composable
private fun LegalText(legalText: AnnotatedString, isPlaceHolder: Boolean, onClicked: () -> Unit = {}) {
    ClickableText(
        text = legalText,
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                visible = isPlaceHolder,
                highlight = PlaceholderHighlight.shimmer()
            )
            .padding(top = 20.dp)
            .testTag("legalText"),
        style = LooksTheme.typography.caption.copy(color = LooksTheme.colors.textColorTertiary)
    ) {
        onClicked()
    }
}

/**
 * Chooses the remote or local builder by the footnote's subtype. The when is exhaustive over the
 * two subtypes handled.
 */
@Composable
private fun fetchLegalInfo(
    note: LegalFootNote,
    pricing: Pricing?,
    brandName: String
): LegalInfo {
    return when (note) {
        is LegalFootNote.Remote -> generateLegalInfo(note, pricing)
        is LegalFootNote.Local -> generateLegalInfo(note, pricing, brandName)
    }
}

/**
 * Fills the remote legal text with price and period through LegalTextParser, then turns it into
 * styled text. Without a contract URL, the result is the remarks, then a space and the parsed text
 * if there is any. With one, the bracketed clickable part is replaced by highlighted text.
 */
@Composable
private fun generateLegalInfo(note: LegalFootNote.Remote, pricing: Pricing?): LegalInfo {
    val parser = LegalTextParser
    val parsedLegalText = parser.updateWithPriceAndParse(
        note.legalText,
        pricing?.price,
        pricing?.convertPricingPeriodToString()
    )

    val disclaimer = buildAnnotatedString {
        if (parsedLegalText.contractUrl.isNullOrEmpty()) {
            append(note.remarks)
            if (!parsedLegalText.displayText.isNullOrEmpty()) {
                append(" ")
                append(parsedLegalText.displayText)
            }
        } else {
            // When a contract URL exists, displayText must be non-null, since the !! below throws
            // otherwise.
            val textToDisplay = parsedLegalText.displayText
            // The display text carries the link part wrapped in square brackets. For example, with
            // display text "See [terms] here" and clickable text "terms", the result is "See " +
            // highlighted "terms" + " " + "here".
            val unclickableTextPart = "[${parsedLegalText.clickableText}]"
            append(textToDisplay!!.substringBefore(unclickableTextPart))
            withStyle(style = SpanStyle(color = LooksTheme.colors.primaryVariant)) {
                append(parsedLegalText.clickableText)
            }
            append(" ")
            // The text after the marker is trimmed because a single space has already been added
            // after the link.
            append(textToDisplay.substringAfter(unclickableTextPart).trim())
        }
    }

    return LegalInfo(disclaimer, parsedLegalText.contractUrl)
}

/**
 * Assembles the local legal text from string resources in one of three forms, each followed by the
 * cancellation policy. A non-blank contract URL wins over a trial, and a trial over the plain
 * text.
 */
@Composable
private fun generateLegalInfo(
    note: LegalFootNote.Local,
    pricing: Pricing?,
    brandName: String
): LegalInfo {
    val disclaimer = buildAnnotatedString {
        when {
            // The contract sentence comes in three parts, and only the middle part is colored as a
            // link.
            !note.contractUrl.isNullOrBlank() -> {
                append(stringResource(R.string.iap_contract_download_pt1))
                append(" ")
                withStyle(style = SpanStyle(color = LooksTheme.colors.primaryVariant)) {
                    append(stringResource(R.string.iap_contract_download_pt2_link))
                }
                append(" ")
                append(stringResource(R.string.iap_contract_download_pt3))
                cancellationPolicyString(pricing)
            }

            // The Elvis operator binds tighter than the comparison, so missing pricing counts as
            // zero trial days and this branch is skipped.
            pricing?.trialPeriodDays ?: 0 > 0 -> {
                append(
                    stringResource(
                        R.string.iap_legal_text_with_test_period, brandName
                    )
                )
                cancellationPolicyString(pricing)
            }

            else -> {
                append(stringResource(R.string.iap_legal_text_without_test_period, brandName))
                cancellationPolicyString(pricing)
            }
        }
    }

    // The contract URL is returned unchanged, and ProductCard decides from it whether the text is
    // clickable.
    return LegalInfo(disclaimer, note.contractUrl)
}

/**
 * The lint suppression is needed because this composable is an extension returning Unit with a
 * lowercase name.
 */
@SuppressLint("ComposableNaming")
@Composable
private fun AnnotatedString.Builder.cancellationPolicyString(pricing: Pricing?) {
    append(" ")
    append(stringResource(R.string.iap_cancellation_policy_pt1))
    pricing?.let {
        val pricingPeriod = it.convertPricingPeriodToString()
        append(" ")
        append(stringResource(R.string.iap_cancellation_policy_pt2, it.price, pricingPeriod))
    }
    append(" ")
    append(stringResource(R.string.iap_cancellation_policy_pt3))
}

/**
 * True only in portrait with a non-empty animation path. For example, landscape = true hides the
 * animation even when a path exists.
 */
private fun canProductCardShowImage(
    isLandscape: Boolean,
    productData: ProductData
) = !isLandscape && productData.animationImage.isNotEmpty()

/**
 * Shared gate for the divider, the legal text and the purchase button.
 */
private fun canShowPurchaseButtonOrContractDownload(
    productData: ProductData,
    contractUrl: String?
): Boolean {
    return isPurchaseAllowed(productData) || hasContractDownloadUrl(contractUrl)
}

private fun hasContractDownloadUrl(contractUrl: String?) = !contractUrl.isNullOrBlank()

private fun isPurchaseAllowed(productData: ProductData) = !productData.hidePurchaseButton

/**
 * Loads the header icon from a URL through Coil, with the SVG decoder forced. The image is 44 dp
 * high, and the URL doubles as its content description.
 */
@Composable
private fun ShowIconFromFacadeURL(url: String) {
    val svgRequest = svgRequestModel(url)
    val painter = previewIconPlaceholder()
    AsyncImage(
        model = svgRequest,
        contentDescription = url,
        modifier = Modifier.height(44.dp),
        placeholder = painter
    )
}

/**
 * Returns the crown drawable only while rendering in a preview or inspection, and no placeholder
 * at runtime.
 */
@Composable
private fun previewIconPlaceholder() = if (LocalInspectionMode.current) {
    painterResource(id = R.drawable.ic_upsell_crown)
} else {
    null
}

@Composable
private fun svgRequestModel(url: String): ImageRequest {
    val context = LocalContext.current
    return ImageRequest.Builder(context)
        .data(url)
        .decoderFactory(SvgDecoder.Factory())
        .build()
}

/**
 * Paths starting with "http", which includes "https", load over the network. Anything else is read
 * from the app's assets.
 */
@Composable
private fun getLottieCompositionSpec(imgUrl: String): LottieCompositionSpec {
    return if (imgUrl.startsWith("http")) {
        LottieCompositionSpec.Url(imgUrl)
    } else {
        LottieCompositionSpec.Asset(imgUrl)
    }
}

/**
 * Draws the purchase button only when pricing exists. Clicks are dropped while placeholders show.
 * For trials, a second caption line states the price and period that apply afterwards.
 */
@Composable
private fun PurchaseButton(
    isPlaceHolder: Boolean,
    data: ProductData,
    onPurchaseClicked: (productId: String) -> Unit
) {
    data.pricing?.let {
        LooksButton(
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(
                    visible = isPlaceHolder,
                    highlight = PlaceholderHighlight.shimmer(),
                    color = LooksTheme.colors.primaryVariant
                )
                .testTag("purchaseButton"),
            onClick = {
                if (!isPlaceHolder) {
                    onPurchaseClicked(data.productId)
                }
            },
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = getButtonText(data))
                    if (it.trialPeriodDays > 0) {
                        Text(
                            text = stringResource(
                                R.string.iap_free_trial_conditions,
                                it.price,
                                it.convertPricingPeriodToString()
                            ),
                            style = LooksTheme.typography.caption
                        )
                    }
                }
            }
        )
    }
}

/**
 * Picks the button label in priority order. A trial gives the plural trial text, then a custom
 * purchaseButtonText with its tokens filled, then the default price-and-period string.
 */
@Composable
private fun getButtonText(data: ProductData): String {
    // Pricing is non-null here because the only caller, PurchaseButton, runs inside pricing?.let.
    return with(data.pricing!!) {
        when {
            trialPeriodDays > 0 -> {
                // The day count is passed twice, once to pick the plural form and once as the
                // format argument.
                LocalContext.current.resources.getQuantityString(
                    R.plurals.iap_free_trial_button,
                    trialPeriodDays,
                    trialPeriodDays
                )
            }

            // The "[PR]" token becomes the price and "[PE]" becomes the period. For example, "Buy
            // for [PR] per [PE]" with "10.23 €" monthly becomes "Buy for 10.23 € per " followed by
            // the month string.
            data.purchaseButtonText != null -> {
                data.purchaseButtonText!!
                    .replace("[PR]", price)
                    .replace("[PE]", convertPricingPeriodToString())
            }

            else -> {
                stringResource(R.string.iap_no_trial_price, price, convertPricingPeriodToString())
            }
        }
    }
}

/**
 * Maps the billing period to display text. Periods longer than one unit prefix the count to the
 * plural unit, for example "3 " followed by the months string. Because the when is used as a
 * value, adding a PricingPeriod value requires a new branch here before the code compiles.
 */
@Composable
fun Pricing.convertPricingPeriodToString(): String {
    return when(pricingPeriod) {
        PricingPeriod.WEEK -> stringResource(R.string.iap_week)
        PricingPeriod.WEEKS_4 -> "4 ${stringResource(R.string.iap_weeks)}"
        PricingPeriod.MONTH -> stringResource(R.string.iap_month)
        PricingPeriod.YEAR -> stringResource(R.string.iap_year)
        PricingPeriod.MONTH_3 -> "3 ${stringResource(R.string.iap_months)}"
        PricingPeriod.MONTH_6 -> "6 ${stringResource(R.string.iap_months)}"
    }
}
