/*
 * Models the account header's plan states as a sealed hierarchy in which each subclass decides,
 * from its own fields, which views of an ItemAccountHeaderBinding to show or hide, what text they
 * carry and which callback each button runs. Callers pick a subclass and ask isUpgradeVisible,
 * isManageVisible and getSubtitle for the surrounding UI. They then call bind to render the
 * header. Each bind sets visibility explicitly for the views it handles, because a binding bound
 * again with another state keeps whatever a previous bind left. ActivePlan holds the most data,
 * chooses its layout from isCancelled, isPromo, isPaid and isFree in that order, and shares the
 * next-payment label and manage button through two helpers.
 */
package app.account

import android.content.Context
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemAccountHeaderBinding
import java.math.RoundingMode
import java.text.NumberFormat
import java.time.Duration
import java.time.Instant
import java.util.Currency

/**
 * Account Plan Information with data and view helper methods
 *
 * @property vendor General reference to the source of subscription (entitlement)
 * @property subscriptionId If available, identification string of the subscription
 * @property subscriptionName If available, a non-standard public name assigned to the plan
 * @property hasCustomName Marks whether the subscription name should be displayed instead of the default plan title
 * @property isDiiaVerified In case we have verified user with DIIA
 * @property isDiiaLinked User has a Diia link
 * @property isFree User is on Free plan
 * @property isPaid User is on one of the paid recurring plans
 * @property isPromo User has some special or temporary Promo plan
 * @property isCancelled Subscription is cancelled
 * @property isTrial Allow to change upgrade action button for appropriate management of the free trial
 * @property expireDate Epoch time mark on which the subscription plan will be cancelled or expired
 * @property graceEndEpoch Epoch time mark in seconds when the grace period ends
 * @property nextPaymentEpoch Epoch time mark on which the next payment/charge for subscription is expected
 * @property currencyCode ISO4217 currency code for the next payment charge
 * @property priceCents Price in cents for the next recurring payment / charge
 */
sealed class AccountPlanState(
    val isFree: Boolean = false,
    val isPaid: Boolean = false,
    val isPromo: Boolean = false,
    val isCancelled: Boolean = false,
    val subscriptionName: String = "",
    val expireDate: Long = 0,
    val graceEndEpoch: Long = 0,
    val nextPaymentEpoch: Long = 0,
    val currencyCode: String = "",
    val priceCents: Long = 0,
    val hasCustomName: Boolean = false,
    val isDiiaVerified: Boolean = false,
    val isTrial: Boolean = false,
    val subscriptionId: String = "",
    val vendor: SubscriptionVendor = SubscriptionVendor.Unknown,
    val isDiiaLinked: Boolean = false,
) {

    /**
     * Answers callers outside bind. It is true for FreePlan and for SetappPlan when renewable, and
     * false for EmptyPlan, PromoPlan, PaidPlan and ActivePlan.
     */
    abstract fun isUpgradeVisible(): Boolean

    /** Any plan is known: only the placeholder EmptyPlan has none. */
    val hasPlan get() = this !is EmptyPlan

    /**
     * True for FreePlan and for an ActivePlan whose isChargebee is set; false for every other
     * subclass.
     */
    abstract fun isManageVisible(): Boolean

    /**
     * The four other subclasses return an empty string. FreePlan and ActivePlan each return their
     * own resource string, resolved against the given context.
     */
    abstract fun getSubtitle(context: Context): String

    /**
     * Renders this state into the header by toggling view visibility and text. It wires onUpgrade,
     * onManage and onRenew to the upgrade, manage and renew buttons only where a branch shows that
     * button.
     */
    abstract fun bind(
        binding: ItemAccountHeaderBinding,
        onUpgrade: () -> Unit,
        onManage: () -> Unit,
        onRenew: () -> Unit,
    )

    /**
     * Placeholder state with every base field at its default; hasPlan is false only for this type.
     */
    class EmptyPlan() : AccountPlanState() {
        companion object {
            /**
             * Shared instance for callers that need an empty state. Since hasPlan is a type check,
             * any EmptyPlan instance counts as having no plan, not just this one.
             */
            val EMPTY = EmptyPlan()
        }

        override fun isUpgradeVisible(): Boolean = false

        override fun isManageVisible(): Boolean = false

        override fun getSubtitle(context: Context): String = ""

        override fun bind(
            binding: ItemAccountHeaderBinding,
            onUpgrade: () -> Unit,
            onManage: () -> Unit,
            onRenew: () -> Unit,
        ) {
            // Hides every plan section: divider, upgrade button, the three period labels, the
            // label group, expiry, next payment, the issue block, and the manage and renew
            // buttons.
            ViewUtils.hide(binding.vAccountPLanDividerSecondary)

            ViewUtils.hide(binding.tvAccountSubscriptionUpgrade)

            ViewUtils.hide(binding.tvAccountSubscriptionPeriodTrial)
            ViewUtils.hide(binding.tvAccountSubscriptionPeriodFull)
            ViewUtils.hide(binding.tvAccountSubscriptionPeriodGrace)
            ViewUtils.hide(binding.flAccountSubscriptionLabels)
            ViewUtils.hide(binding.tvAccountSubscriptionExpireDate)
            ViewUtils.hide(binding.tvAccountSubscriptionNextPayment)

            ViewUtils.hide(binding.clAccountSubscriptionIssue)
            ViewUtils.hide(binding.tvAccountSubscriptionManage)
            ViewUtils.hide(binding.tvAccountSubscriptionRenew)
        }
    }

    /**
     * Keeps only the name, custom-name flag, expiry and the two Diia flags; price, payment and
     * vendor fields stay at their base defaults.
     */
    class PromoPlan(
        hasCustomName: Boolean,
        subscriptionName: String,
        expireDate: Long,
        isDiiaVerified: Boolean,
        isDiiaLinked: Boolean,
    ) :
        AccountPlanState(
            subscriptionName = subscriptionName,
            expireDate = expireDate,
            isDiiaVerified = isDiiaVerified,
            hasCustomName = hasCustomName,
            isDiiaLinked = isDiiaLinked
        ) {

        override fun isUpgradeVisible(): Boolean = false

        override fun isManageVisible(): Boolean = false

        override fun getSubtitle(context: Context): String = ""

        override fun bind(
            binding: ItemAccountHeaderBinding,
            onUpgrade: () -> Unit,
            onManage: () -> Unit,
            onRenew: () -> Unit,
        ) {
            ViewUtils.hide(binding.vAccountPLanDividerSecondary)

            ViewUtils.hide(binding.tvAccountSubscriptionUpgrade)

            ViewUtils.hide(binding.tvAccountSubscriptionPeriodTrial)
            ViewUtils.hide(binding.tvAccountSubscriptionPeriodFull)
            ViewUtils.hide(binding.tvAccountSubscriptionPeriodGrace)

            // The name and expiry are shown only when neither Diia flag is set; either flag
            // switches the header to the verified label instead.
            if (!isDiiaVerified && !isDiiaLinked) {
                binding.tvAccountSubscriptionName.text =
                    when {
                        // A custom name is used only when hasCustomName is true and the name is
                        // non-empty. For example, hasCustomName = true with "" still falls back to
                        // the promo plan string.
                        !hasCustomName || subscriptionName.isEmpty() -> binding.root.context.getString(
                            R.string.settings_account_plan_promo
                        )
                        else -> subscriptionName
                    }
                ViewUtils.show(binding.flAccountSubscriptionLabels)
                    // expireDate goes through formatEpochDate, and the result fills the expire
                    // template, which is then shown inside the label group.
                    val epochDateTime = formatEpochDate(expireDate)
                    binding.tvAccountSubscriptionExpireDate.text =
                        binding.root.context.getString(R.string.settings_account_current_plan_template_expire, epochDateTime)
                    ViewUtils.show(binding.tvAccountSubscriptionExpireDate)

            } else {
                // The Diia verified text replaces the plan name, so the label group and the expiry
                // are hidden in this branch.
                binding.tvAccountSubscriptionName.text =
                    binding.root.context.getString(R.string.settings_diia_verified)
                ViewUtils.hide(binding.flAccountSubscriptionLabels)
                ViewUtils.hide(binding.tvAccountSubscriptionExpireDate)
            }

            // Promo states never show a next-payment line, manage or renew button, whatever the
            // Diia flags.
            ViewUtils.hide(binding.tvAccountSubscriptionNextPayment)

            ViewUtils.hide(binding.clAccountSubscriptionIssue)
            ViewUtils.hide(binding.tvAccountSubscriptionManage)
            ViewUtils.hide(binding.tvAccountSubscriptionRenew)
        }
    }

    /**
     * Holds only the name fields and isDiiaLinked; bind shows just the plan name and hides the
     * other sections it touches.
     */
    class PaidPlan(
        hasCustomName: Boolean,
        subscriptionName: String,
        isDiiaLinked: Boolean,
    ) :
        AccountPlanState(
            subscriptionName = subscriptionName,
            hasCustomName = hasCustomName,
            isDiiaLinked = isDiiaLinked
        ) {

        override fun isUpgradeVisible(): Boolean = false

        override fun isManageVisible(): Boolean = false

        override fun getSubtitle(context: Context): String = ""

        override fun bind(
            binding: ItemAccountHeaderBinding,
            onUpgrade: () -> Unit,
            onManage: () -> Unit,
            onRenew: () -> Unit,
        ) {
            // Same fallback rule as PromoPlan. For example, hasCustomName = false with "Gold"
            // shows the paid plan string, not "Gold".
            binding.tvAccountSubscriptionName.text =
                when {
                    !hasCustomName || subscriptionName.isEmpty() -> binding.root.context.getString(
                        R.string.settings_account_plan_paid
                    )
                    else -> subscriptionName
                }

            ViewUtils.hide(binding.tvAccountSubscriptionUpgrade)

            ViewUtils.hide(binding.tvAccountSubscriptionPeriodGrace)
            ViewUtils.hide(binding.tvAccountSubscriptionPeriodTrial)
            ViewUtils.hide(binding.tvAccountSubscriptionPeriodFull)

            ViewUtils.hide(binding.flAccountSubscriptionLabels)
            ViewUtils.hide(binding.tvAccountSubscriptionExpireDate)
            ViewUtils.hide(binding.tvAccountSubscriptionNextPayment)

            ViewUtils.hide(binding.clAccountSubscriptionIssue)
            ViewUtils.hide(binding.tvAccountSubscriptionManage)
            ViewUtils.hide(binding.tvAccountSubscriptionRenew)
        }
    }

    /**
     * Name fields and isDiiaLinked only. Whether an upgrade is offered depends solely on
     * hasCustomName.
     */
    class SetappPlan(
        hasCustomName: Boolean,
        subscriptionName: String,
        isDiiaLinked: Boolean,
    ) :
        AccountPlanState(
            subscriptionName = subscriptionName,
            hasCustomName = hasCustomName,
            isDiiaLinked = isDiiaLinked
        ) {

        /**
         * Computed once from the constructor argument. Without a custom name the plan is treated
         * as renewable, and isUpgradeVisible reports it.
         */
        val renewable = !hasCustomName

        override fun isUpgradeVisible(): Boolean = renewable

        override fun isManageVisible(): Boolean = false

        override fun getSubtitle(context: Context): String = ""

        override fun bind(
            binding: ItemAccountHeaderBinding,
            onUpgrade: () -> Unit,
            onManage: () -> Unit,
            onRenew: () -> Unit,
        ) {
            // Three cases. Without a custom name it shows the free plan string. With a custom name
            // that is non-empty it shows that name. With a custom name that is empty it shows the
            // Setapp plan string.
            binding.tvAccountSubscriptionName.text =
                when {
                    !hasCustomName -> binding.root.context.getString(R.string.settings_account_plan_free)
                    hasCustomName && subscriptionName.isNotEmpty() -> subscriptionName
                    else -> binding.root.context.getString(R.string.settings_account_plan_setapp)
                }

            // The divider and the upgrade button are hidden here even when renewable is true; only
            // isUpgradeVisible exposes the upgrade choice.
            ViewUtils.hide(binding.vAccountPLanDividerSecondary)

            ViewUtils.hide(binding.tvAccountSubscriptionUpgrade)

            ViewUtils.hide(binding.tvAccountSubscriptionPeriodTrial)
            ViewUtils.hide(binding.tvAccountSubscriptionPeriodFull)
            ViewUtils.hide(binding.tvAccountSubscriptionPeriodGrace)

            ViewUtils.hide(binding.flAccountSubscriptionLabels)
            ViewUtils.hide(binding.tvAccountSubscriptionExpireDate)
            ViewUtils.hide(binding.tvAccountSubscriptionNextPayment)

            ViewUtils.hide(binding.clAccountSubscriptionIssue)
            ViewUtils.hide(binding.tvAccountSubscriptionManage)
            ViewUtils.hide(binding.tvAccountSubscriptionRenew)
        }
    }

    /**
     * Free tier: name, isDiiaLinked and isTrial are passed to the base, while hasCustomName stays
     * at its false default.
     */
    class FreePlan(
        subscriptionName: String,
        isDiiaLinked: Boolean,
        isTrial: Boolean,
    ) :
        AccountPlanState(
            subscriptionName = subscriptionName,
            isDiiaLinked = isDiiaLinked,
            isTrial = isTrial
        ) {

        /**
         * Constants, so isUpgradeVisible and isManageVisible are unconditionally true for this
         * state.
         */
        val upgradeAvailable = true
        val manageAvailable = true

        override fun isUpgradeVisible(): Boolean = upgradeAvailable

        override fun isManageVisible(): Boolean = manageAvailable

        override fun getSubtitle(context: Context): String =
            context.getString(R.string.settings_section_referral_subtitle_free)


        override fun bind(
            binding: ItemAccountHeaderBinding,
            onUpgrade: () -> Unit,
            onManage: () -> Unit,
            onRenew: () -> Unit,
        ) {
            // Since hasCustomName is false for every FreePlan, this resolves to the free plan
            // string.
            binding.tvAccountSubscriptionName.text =
                when {
                    hasCustomName && subscriptionName.isNotEmpty() -> subscriptionName
                    else -> binding.root.context.getString(R.string.settings_account_plan_free)
                }

            // The divider separates the plan name from the upgrade button shown below.
            ViewUtils.show(binding.vAccountPLanDividerSecondary)

            // isTrial only changes the button label between the trial and regular go-premium
            // strings; the click action is the same.
            binding.tvAccountSubscriptionUpgrade.setText(
                if (isTrial) R.string.settings_account_go_premium_trial
                else R.string.settings_account_go_premium
            )
            ViewUtils.show(binding.tvAccountSubscriptionUpgrade)
            // setOnClickListener replaces any listener a previous bind attached, so only the
            // latest onUpgrade runs.
            binding.tvAccountSubscriptionUpgrade.setOnClickListener { onUpgrade() }

            ViewUtils.hide(binding.tvAccountSubscriptionPeriodTrial)
            ViewUtils.hide(binding.tvAccountSubscriptionPeriodFull)
            ViewUtils.hide(binding.tvAccountSubscriptionPeriodGrace)
            ViewUtils.hide(binding.flAccountSubscriptionLabels)
            ViewUtils.hide(binding.tvAccountSubscriptionExpireDate)
            ViewUtils.hide(binding.tvAccountSubscriptionNextPayment)

            ViewUtils.hide(binding.clAccountSubscriptionIssue)
            ViewUtils.hide(binding.tvAccountSubscriptionManage)
            ViewUtils.hide(binding.tvAccountSubscriptionRenew)
        }
    }

    /**
     * Full subscription state with pricing, grace and vendor data. bind derives one of five
     * layouts from the boolean flags.
     */
    class ActivePlan(
        // Not passed on to the base state
        isDiiaVerified: Boolean,
        isFree: Boolean,
        isPaid: Boolean,
        isPromo: Boolean,
        isCancelled: Boolean,
        hasCustomName: Boolean,
        subscriptionName: String,
        expireDate: Long,
        graceEndEpoch: Long,
        nextPaymentEpoch: Long,
        subscriptionId: String,
        currencyCode: String,
        priceCents: Long,
        vendor: SubscriptionVendor,
        isDiiaLinked: Boolean,
        isTrial: Boolean,
    ) :
        AccountPlanState(
            isPromo = isPromo,
            isFree = isFree,
            isPaid = isPaid,
            isCancelled = isCancelled,
            subscriptionName = subscriptionName,
            expireDate = expireDate,
            graceEndEpoch = graceEndEpoch,
            nextPaymentEpoch = nextPaymentEpoch,
            currencyCode = currencyCode,
            priceCents = priceCents,
            hasCustomName = hasCustomName,
            subscriptionId = subscriptionId,
            vendor = vendor,
            isDiiaLinked = isDiiaLinked,
            isTrial = isTrial,
        ) {

        /**
         * Fixed at construction. It drives isManageVisible and the manage button in the paid
         * branch.
         */
        val isChargebee = vendor == SubscriptionVendor.Chargebee

        override fun isUpgradeVisible(): Boolean = false

        override fun isManageVisible(): Boolean = isChargebee

        override fun getSubtitle(context: Context): String =
            context.getString(R.string.settings_section_referral_subtitle)


        /**
         * Custom name only if flagged and non-empty, otherwise the generic subscription string. It
         * is used by every branch of bind except the free one.
         */
        fun getPlanName(context: Context) =
            when {
                hasCustomName && subscriptionName.isNotEmpty() -> subscriptionName
                else -> context.getString(R.string.settings_account_plan_sub)
            }

        override fun bind(
            binding: ItemAccountHeaderBinding,
            onUpgrade: () -> Unit,
            onManage: () -> Unit,
            onRenew: () -> Unit,
        ) {
            // Shown before branching, so it stays visible for all five layouts, including the free
            // one.
            ViewUtils.show(binding.vAccountPLanDividerSecondary)

            // The first matching flag wins. For example, isCancelled = true with isPaid = true
            // renders the cancelled layout, and isPaid is never checked.
            when {
                isCancelled -> {
                    binding.tvAccountSubscriptionName.text = getPlanName(binding.root.context)

                    ViewUtils.hide(binding.tvAccountSubscriptionUpgrade)

                    ViewUtils.hide(binding.tvAccountSubscriptionPeriodGrace)
                    // The cancelled layout shows the trial period view rather than the full period
                    // view, alongside the next-payment line and the manage button.
                    ViewUtils.show(binding.tvAccountSubscriptionPeriodTrial)
                    ViewUtils.hide(binding.tvAccountSubscriptionPeriodFull)

                    ViewUtils.hide(binding.tvAccountSubscriptionExpireDate)
                    // Next payment is shown even for a cancelled plan; the expiry view is hidden
                    // in its place.
                    bindNextPayment(binding)

                    ViewUtils.hide(binding.clAccountSubscriptionIssue)

                    bindManageButton(binding, onManage)
                }

                isPromo -> {
                    binding.tvAccountSubscriptionName.text = getPlanName(binding.root.context)

                    ViewUtils.hide(binding.tvAccountSubscriptionUpgrade)

                    ViewUtils.hide(binding.tvAccountSubscriptionPeriodTrial)
                    ViewUtils.show(binding.tvAccountSubscriptionPeriodFull)

                    // graceEndEpoch is read as epoch seconds.
                    val expTime = Instant.ofEpochSecond(graceEndEpoch)
                    // toDays truncates toward zero. For example, 36 hours left gives 1 and 20
                    // hours gives 0. A past end, including graceEndEpoch = 0, gives a negative
                    // number.
                    val daysLeft = Duration.between(Instant.now(), expTime).toDays().toInt()

                    when {
                        // Less than one whole day remaining hides the grace label, so the last
                        // partial day is not counted.
                        daysLeft < 1 -> ViewUtils.hide(binding.tvAccountSubscriptionPeriodGrace)
                        else -> {
                            // The count serves both as the plural selector and as the format
                            // argument. For example, 3 gives the "other" form with 3 inserted.
                            val daysString =
                                binding.root.context.resources.getQuantityString(
                                    R.plurals.settings_account_current_plan_period_grace,
                                    daysLeft,
                                    daysLeft
                                )
                            val daysStringFormatted = when {
                                else ->
                                    binding.root.context.getString(
                                        R.string.settings_account_current_plan_template_grace,
                                        daysString
                                    )
                            }

                            binding.tvAccountSubscriptionPeriodGrace.text = daysStringFormatted
                            ViewUtils.show(binding.tvAccountSubscriptionPeriodGrace)
                        }
                    }

                    ViewUtils.hide(binding.tvAccountSubscriptionExpireDate)
                    bindNextPayment(binding)

                    // The issue block is shown only in this promo branch of ActivePlan.
                    ViewUtils.show(binding.clAccountSubscriptionIssue)

                    bindManageButton(binding, onManage)
                }

                // Paid layout: shows the expiry date instead of the next payment, and chooses
                // buttons by vendor.
                isPaid -> {
                    binding.tvAccountSubscriptionName.text = getPlanName(binding.root.context)

                    ViewUtils.hide(binding.tvAccountSubscriptionUpgrade)

                    ViewUtils.show(binding.tvAccountSubscriptionPeriodFull)
                    ViewUtils.hide(binding.tvAccountSubscriptionPeriodGrace)

                    ViewUtils.show(binding.flAccountSubscriptionLabels)
                    // Same expire formatting as PromoPlan, fed from this state's expireDate.
                    val epochDateTime = formatEpochDate(expireDate)
                    binding.tvAccountSubscriptionExpireDate.text =
                        binding.root.context.getString(R.string.settings_account_current_plan_template_expire, epochDateTime)
                    ViewUtils.show(binding.tvAccountSubscriptionExpireDate)

                    ViewUtils.hide(binding.tvAccountSubscriptionNextPayment)

                    ViewUtils.hide(binding.clAccountSubscriptionIssue)

                    // Renew is offered for every vendor. Manage is added only when the vendor
                    // matches isChargebee.
                    when (vendor) {
                        SubscriptionVendor.Chargebee -> {
                            ViewUtils.show(binding.tvAccountSubscriptionManage)
                            binding.tvAccountSubscriptionManage.setOnClickListener { onManage() }
                            ViewUtils.show(binding.tvAccountSubscriptionRenew)
                            binding.tvAccountSubscriptionRenew.setOnClickListener { onRenew() }
                        }
                        else -> {
                            ViewUtils.hide(binding.tvAccountSubscriptionManage)
                            ViewUtils.show(binding.tvAccountSubscriptionRenew)
                            binding.tvAccountSubscriptionRenew.setOnClickListener { onRenew() }

                        }
                    }
                }

                // Free layout mirrors FreePlan.bind, except that the name ignores any custom name.
                isFree -> {
                    binding.tvAccountSubscriptionName.text =
                        binding.root.context.getString(R.string.settings_account_plan_free)

                    binding.tvAccountSubscriptionUpgrade.setText(
                        if (isTrial) R.string.settings_account_go_premium_trial
                        else R.string.settings_account_go_premium
                    )
                    // Upgrade is shown only in this branch, so every other branch hides it to
                    // clear a previous free-state bind.
                    ViewUtils.show(binding.tvAccountSubscriptionUpgrade)
                    binding.tvAccountSubscriptionUpgrade.setOnClickListener { onUpgrade() }

                    ViewUtils.hide(binding.tvAccountSubscriptionPeriodTrial)
                    ViewUtils.hide(binding.tvAccountSubscriptionPeriodFull)
                    ViewUtils.hide(binding.tvAccountSubscriptionPeriodGrace)

                    ViewUtils.hide(binding.flAccountSubscriptionLabels)
                    ViewUtils.hide(binding.tvAccountSubscriptionExpireDate)
                    ViewUtils.hide(binding.tvAccountSubscriptionNextPayment)

                    ViewUtils.hide(binding.clAccountSubscriptionIssue)
                    ViewUtils.hide(binding.tvAccountSubscriptionManage)
                    ViewUtils.hide(binding.tvAccountSubscriptionRenew)
                }

                else -> {
                    // Reached when none of the four flags is set. It shows the full period, the
                    // next payment and the manage button.
                    binding.tvAccountSubscriptionName.text = getPlanName(binding.root.context)

                    ViewUtils.hide(binding.tvAccountSubscriptionUpgrade)

                    ViewUtils.hide(binding.tvAccountSubscriptionPeriodTrial)
                    ViewUtils.show(binding.tvAccountSubscriptionPeriodFull)
                    ViewUtils.hide(binding.tvAccountSubscriptionPeriodGrace)

                    ViewUtils.hide(binding.tvAccountSubscriptionExpireDate)
                    bindNextPayment(binding)

                    ViewUtils.hide(binding.clAccountSubscriptionIssue)

                    bindManageButton(binding, onManage)
                }
            }
        }

        /**
         * Shows manage with the current onManage callback and hides renew, so these two buttons
         * are exclusive whenever this helper is used.
         */
        fun bindManageButton(
            binding: ItemAccountHeaderBinding,
            onManage: () -> Unit
        ) {
            ViewUtils.show(binding.tvAccountSubscriptionManage)
            binding.tvAccountSubscriptionManage.setOnClickListener { onManage() }
            ViewUtils.hide(binding.tvAccountSubscriptionRenew)
        }

        /**
         * Builds the next-payment line from nextPaymentEpoch, priceCents and currencyCode. It then
         * shows the label group and the line.
         */
        fun bindNextPayment(binding: ItemAccountHeaderBinding) {
            val epochDate = formatEpochDate(nextPaymentEpoch)

            val currentPricePaymentLabel =
                when {
                    // Zero price or an empty currency code uses the fallback template with only
                    // the date. For example, priceCents = 0 with "USD" shows no amount.
                    priceCents == 0L || currencyCode.isEmpty() -> binding.root.context.getString(
                        R.string.settings_account_current_plan_template_next_fallback,
                        epochDate
                    )
                    else -> {
                        // Cents are converted to a Double in major units. For example, 1299
                        // becomes 12.99.
                        val priceAmount = priceCents / 100.00

                        // Counts the digits of the whole-unit part. For example, 12.99 gives "12",
                        // length 2, and 123.45 gives "123", length 3.
                        val amountIntegerSides = priceAmount.toLong().toString().length
                        // getCurrencyInstance uses the device's default locale for symbol
                        // placement and grouping; only the currency is overridden below.
                        val format: NumberFormat = NumberFormat.getCurrencyInstance()
                        // Currency.getInstance throws IllegalArgumentException for a code that is
                        // not a valid ISO 4217 code, and only emptiness is checked above.
                        format.currency = Currency.getInstance(currencyCode)
                        // The decimals rule: three or more whole digits drop the decimals, and UP
                        // rounds away from zero. For example, 123.45 formats as 124 and 12.99
                        // keeps both decimals.
                        format.roundingMode = RoundingMode.UP
                        format.maximumFractionDigits = when {
                            amountIntegerSides > 2 -> 0
                            else -> 2
                        }

                        binding.root.context.getString(
                            R.string.settings_account_current_plan_template_next,
                            format.format(priceAmount),
                            epochDate
                        )
                    }
                }

            // The label group is made visible here because callers may have hidden it in an
            // earlier bind.
            ViewUtils.show(binding.flAccountSubscriptionLabels)
            binding.tvAccountSubscriptionNextPayment.text = currentPricePaymentLabel
            ViewUtils.show(binding.tvAccountSubscriptionNextPayment)
        }
    }
}
