/*
 * Binds the settings screen layout to typed, final view references so callers never call
 * findViewById themselves. inflate loads R.layout.fragment_settings and hands the resulting root
 * to bind. bind looks up each required child by resource id in a fixed order, stops at the first
 * one that is absent, and only when all are found calls the private constructor. Three included
 * layouts are exposed as their own binding objects rather than as raw views. Every field is set
 * once in the constructor and never reassigned, so one binding object always describes exactly one
 * inflated view tree, reachable through getRoot.
 */
package com.dorbevan.clearvpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorbevan.clearvpn.android.R;
import com.dorbevan.clearvpn.android.view.BottomFadingEdgeScrollView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Top-level view of the inflated tree, returned by getRoot. bind casts whatever view it
     * receives to FrameLayout, so a root of any other class fails with ClassCastException before
     * any field is set.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as LinearLayout; the generic result of findChildViewById is cast to the declared type
     * at the assignment in bind, so a view of an unrelated class under this id throws
     * ClassCastException there rather than returning null.
     */
    @NonNull
    public final LinearLayout clFragmentAccount;

    /**
     * First of eleven ConstraintLayout section containers, clSectionAboutUs through
     * clSectionSupport. Each is mandatory: if the layout lacks any of them, bind throws instead of
     * leaving the field null.
     */
    @NonNull
    public final ConstraintLayout clSectionAboutUs;

    @NonNull
    public final ConstraintLayout clSectionAppSettings;

    @NonNull
    public final ConstraintLayout clSectionDebugMode;

    @NonNull
    public final ConstraintLayout clSectionDevices;

    @NonNull
    public final ConstraintLayout clSectionEnhancerShield;

    @NonNull
    public final ConstraintLayout clSectionEnhancerWeb;

    @NonNull
    public final ConstraintLayout clSectionKillSwitch;

    @NonNull
    public final ConstraintLayout clSectionProtocols;

    @NonNull
    public final ConstraintLayout clSectionReferral;

    @NonNull
    public final ConstraintLayout clSectionSplitTunneling;

    @NonNull
    public final ConstraintLayout clSectionSupport;

    /**
     * Not looked up by id at all. bind passes the root view itself into this slot, so
     * flDetailContainer and rootView always hold the same FrameLayout object, and changing one's
     * children changes the other's.
     */
    @NonNull
    public final FrameLayout flDetailContainer;

    /**
     * First of nine chevron ImageViews. There is one for each section container except
     * EnhancerShield and EnhancerWeb, which carry the lock images below instead.
     */
    @NonNull
    public final ImageView ivSectionAboutUsChevron;

    @NonNull
    public final ImageView ivSectionAppSettingsChevron;

    @NonNull
    public final ImageView ivSectionDebugModeChevron;

    @NonNull
    public final ImageView ivSectionDevicesChevron;

    /**
     * Lock images for the two Enhancer sections; like every other field they are required to
     * exist, so hiding one must be done by visibility, not by removing it from the layout.
     */
    @NonNull
    public final ImageView ivSectionEnhancerLockShield;

    @NonNull
    public final ImageView ivSectionEnhancerLockWeb;

    @NonNull
    public final ImageView ivSectionKillSwitchChevron;

    @NonNull
    public final ImageView ivSectionProtocolsChevron;

    @NonNull
    public final ImageView ivSectionReferralChevron;

    @NonNull
    public final ImageView ivSectionSplitTunnelingChevron;

    @NonNull
    public final ImageView ivSectionSupportChevron;

    /**
     * Required like the rest; bind throws if the layout does not contain an ImageView with this
     * id.
     */
    @NonNull
    public final ImageView ivSettingsCrafted;

    /**
     * Two LinearLayout groupings inside the screen; both are mandatory, and their child order is
     * decided by the layout resource, not by this class.
     */
    @NonNull
    public final LinearLayout llDangerSettingsSection;

    @NonNull
    public final LinearLayout llSettingsSections;

    /**
     * A project-specific ScrollView subclass; the layout must declare this exact class (or a
     * subclass) under scrollContainer, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final BottomFadingEdgeScrollView scrollContainer;

    /**
     * Material Components switches for the two Enhancer sections. This class only holds the
     * references; it attaches no listeners and sets no checked state.
     */
    @NonNull
    public final SwitchMaterial switchSectionEnhancerShield;

    @NonNull
    public final SwitchMaterial switchSectionEnhancerWeb;

    /**
     * Plain TextView; any click handling is attached by whoever uses the binding, not here.
     */
    @NonNull
    public final TextView tvLogout;

    /**
     * Start of twenty-two title and subtitle TextViews, one pair for each of the eleven section
     * containers. bind only finds them; no text is set in this class.
     */
    @NonNull
    public final TextView tvSectionAboutUsSubTitle;

    @NonNull
    public final TextView tvSectionAboutUsTitle;

    @NonNull
    public final TextView tvSectionAppSettingsSubTitle;

    @NonNull
    public final TextView tvSectionAppSettingsTitle;

    @NonNull
    public final TextView tvSectionDebugModeSubTitle;

    @NonNull
    public final TextView tvSectionDebugModeTitle;

    @NonNull
    public final TextView tvSectionDevicesSubTitle;

    @NonNull
    public final TextView tvSectionDevicesTitle;

    @NonNull
    public final TextView tvSectionEnhancerSubTitleShield;

    @NonNull
    public final TextView tvSectionEnhancerSubTitleWeb;

    @NonNull
    public final TextView tvSectionEnhancerTitleShield;

    @NonNull
    public final TextView tvSectionEnhancerTitleWeb;

    @NonNull
    public final TextView tvSectionKillSwitchSubTitle;

    @NonNull
    public final TextView tvSectionKillSwitchTitle;

    @NonNull
    public final TextView tvSectionProtocolsSubTitle;

    @NonNull
    public final TextView tvSectionProtocolsTitle;

    @NonNull
    public final TextView tvSectionReferralSubTitle;

    @NonNull
    public final TextView tvSectionReferralTitle;

    @NonNull
    public final TextView tvSectionSplitTunnelingSubTitle;

    @NonNull
    public final TextView tvSectionSplitTunnelingTitle;

    @NonNull
    public final TextView tvSectionSupportSubTitle;

    @NonNull
    public final TextView tvSectionSupportTitle;

    /**
     * Two version TextViews found by bind like the others; their text comes from the layout or
     * from code that uses the binding.
     */
    @NonNull
    public final TextView tvSettingsVersionIncremental;

    @NonNull
    public final TextView tvSettingsVersionSemVer;

    /**
     * Included layouts are held as their own binding objects, so their children are reached
     * through a second level, for example viewSettingsProgress followed by a field of
     * ViewProgressBinding.
     */
    @NonNull
    public final ItemAccountDiiaBinding viewAccountDiiaContainer;

    @NonNull
    public final ItemAccountHeaderBinding viewAccountPlanContainer;

    @NonNull
    public final ViewProgressBinding viewSettingsProgress;

    private FragmentSettingsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout clFragmentAccount, @NonNull ConstraintLayout clSectionAboutUs,
            @NonNull ConstraintLayout clSectionAppSettings,
            @NonNull ConstraintLayout clSectionDebugMode,
            @NonNull ConstraintLayout clSectionDevices,
            @NonNull ConstraintLayout clSectionEnhancerShield,
            @NonNull ConstraintLayout clSectionEnhancerWeb,
            @NonNull ConstraintLayout clSectionKillSwitch,
            @NonNull ConstraintLayout clSectionProtocols,
            @NonNull ConstraintLayout clSectionReferral,
            @NonNull ConstraintLayout clSectionSplitTunneling,
            @NonNull ConstraintLayout clSectionSupport, @NonNull FrameLayout flDetailContainer,
            @NonNull ImageView ivSectionAboutUsChevron,
            @NonNull ImageView ivSectionAppSettingsChevron,
            @NonNull ImageView ivSectionDebugModeChevron,
            @NonNull ImageView ivSectionDevicesChevron,
            @NonNull ImageView ivSectionEnhancerLockShield,
            @NonNull ImageView ivSectionEnhancerLockWeb,
            @NonNull ImageView ivSectionKillSwitchChevron,
            @NonNull ImageView ivSectionProtocolsChevron,
            @NonNull ImageView ivSectionReferralChevron,
            @NonNull ImageView ivSectionSplitTunnelingChevron,
            @NonNull ImageView ivSectionSupportChevron, @NonNull ImageView ivSettingsCrafted,
            @NonNull LinearLayout llDangerSettingsSection,
            @NonNull LinearLayout llSettingsSections,
            @NonNull BottomFadingEdgeScrollView scrollContainer,
            @NonNull SwitchMaterial switchSectionEnhancerShield,
            @NonNull SwitchMaterial switchSectionEnhancerWeb, @NonNull TextView tvLogout,
            @NonNull TextView tvSectionAboutUsSubTitle, @NonNull TextView tvSectionAboutUsTitle,
            @NonNull TextView tvSectionAppSettingsSubTitle,
            @NonNull TextView tvSectionAppSettingsTitle,
            @NonNull TextView tvSectionDebugModeSubTitle,
            @NonNull TextView tvSectionDebugModeTitle,
            @NonNull TextView tvSectionDevicesSubTitle, @NonNull TextView tvSectionDevicesTitle,
            @NonNull TextView tvSectionEnhancerSubTitleShield,
            @NonNull TextView tvSectionEnhancerSubTitleWeb,
            @NonNull TextView tvSectionEnhancerTitleShield,
            @NonNull TextView tvSectionEnhancerTitleWeb,
            @NonNull TextView tvSectionKillSwitchSubTitle,
            @NonNull TextView tvSectionKillSwitchTitle,
            @NonNull TextView tvSectionProtocolsSubTitle,
            @NonNull TextView tvSectionProtocolsTitle,
            @NonNull TextView tvSectionReferralSubTitle,
            @NonNull TextView tvSectionReferralTitle,
            @NonNull TextView tvSectionSplitTunnelingSubTitle,
            @NonNull TextView tvSectionSplitTunnelingTitle,
            @NonNull TextView tvSectionSupportSubTitle, @NonNull TextView tvSectionSupportTitle,
            @NonNull TextView tvSettingsVersionIncremental,
            @NonNull TextView tvSettingsVersionSemVer,
            @NonNull ItemAccountDiiaBinding viewAccountDiiaContainer,
            @NonNull ItemAccountHeaderBinding viewAccountPlanContainer,
            @NonNull ViewProgressBinding viewSettingsProgress) {
        // Plain one-to-one field assignment with no checks or copies; the argument order must
        // match the call in bind exactly, because many parameters share a type and a swapped pair
        // would still compile.
        this.rootView = rootView;
        this.clFragmentAccount = clFragmentAccount;
        this.clSectionAboutUs = clSectionAboutUs;
        this.clSectionAppSettings = clSectionAppSettings;
        this.clSectionDebugMode = clSectionDebugMode;
        this.clSectionDevices = clSectionDevices;
        this.clSectionEnhancerShield = clSectionEnhancerShield;
        this.clSectionEnhancerWeb = clSectionEnhancerWeb;
        this.clSectionKillSwitch = clSectionKillSwitch;
        this.clSectionProtocols = clSectionProtocols;
        this.clSectionReferral = clSectionReferral;
        this.clSectionSplitTunneling = clSectionSplitTunneling;
        this.clSectionSupport = clSectionSupport;
        this.flDetailContainer = flDetailContainer;
        this.ivSectionAboutUsChevron = ivSectionAboutUsChevron;
        this.ivSectionAppSettingsChevron = ivSectionAppSettingsChevron;
        this.ivSectionDebugModeChevron = ivSectionDebugModeChevron;
        this.ivSectionDevicesChevron = ivSectionDevicesChevron;
        this.ivSectionEnhancerLockShield = ivSectionEnhancerLockShield;
        this.ivSectionEnhancerLockWeb = ivSectionEnhancerLockWeb;
        this.ivSectionKillSwitchChevron = ivSectionKillSwitchChevron;
        this.ivSectionProtocolsChevron = ivSectionProtocolsChevron;
        this.ivSectionReferralChevron = ivSectionReferralChevron;
        this.ivSectionSplitTunnelingChevron = ivSectionSplitTunnelingChevron;
        this.ivSectionSupportChevron = ivSectionSupportChevron;
        this.ivSettingsCrafted = ivSettingsCrafted;
        this.llDangerSettingsSection = llDangerSettingsSection;
        this.llSettingsSections = llSettingsSections;
        this.scrollContainer = scrollContainer;
        this.switchSectionEnhancerShield = switchSectionEnhancerShield;
        this.switchSectionEnhancerWeb = switchSectionEnhancerWeb;
        this.tvLogout = tvLogout;
        this.tvSectionAboutUsSubTitle = tvSectionAboutUsSubTitle;
        this.tvSectionAboutUsTitle = tvSectionAboutUsTitle;
        this.tvSectionAppSettingsSubTitle = tvSectionAppSettingsSubTitle;
        this.tvSectionAppSettingsTitle = tvSectionAppSettingsTitle;
        this.tvSectionDebugModeSubTitle = tvSectionDebugModeSubTitle;
        this.tvSectionDebugModeTitle = tvSectionDebugModeTitle;
        this.tvSectionDevicesSubTitle = tvSectionDevicesSubTitle;
        this.tvSectionDevicesTitle = tvSectionDevicesTitle;
        this.tvSectionEnhancerSubTitleShield = tvSectionEnhancerSubTitleShield;
        this.tvSectionEnhancerSubTitleWeb = tvSectionEnhancerSubTitleWeb;
        this.tvSectionEnhancerTitleShield = tvSectionEnhancerTitleShield;
        this.tvSectionEnhancerTitleWeb = tvSectionEnhancerTitleWeb;
        this.tvSectionKillSwitchSubTitle = tvSectionKillSwitchSubTitle;
        this.tvSectionKillSwitchTitle = tvSectionKillSwitchTitle;
        this.tvSectionProtocolsSubTitle = tvSectionProtocolsSubTitle;
        this.tvSectionProtocolsTitle = tvSectionProtocolsTitle;
        this.tvSectionReferralSubTitle = tvSectionReferralSubTitle;
        this.tvSectionReferralTitle = tvSectionReferralTitle;
        this.tvSectionSplitTunnelingSubTitle = tvSectionSplitTunnelingSubTitle;
        this.tvSectionSplitTunnelingTitle = tvSectionSplitTunnelingTitle;
        this.tvSectionSupportSubTitle = tvSectionSupportSubTitle;
        this.tvSectionSupportTitle = tvSectionSupportTitle;
        this.tvSettingsVersionIncremental = tvSettingsVersionIncremental;
        this.tvSettingsVersionSemVer = tvSettingsVersionSemVer;
        this.viewAccountDiiaContainer = viewAccountDiiaContainer;
        this.viewAccountPlanContainer = viewAccountPlanContainer;
        this.viewSettingsProgress = viewSettingsProgress;
    }

    /**
     * Returns the same FrameLayout passed to bind, which is also the object stored in
     * flDetailContainer; a fragment returns this from its view-creation callback.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root gets no layout params from a container and is not
     * attached, matching inflate(inflater, null, false).
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Three-argument form. When attachToParent is true, parent must be non-null, since it is
     * dereferenced by addView; a null parent with attachToParent false is allowed.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, even when attaching is requested.
        // LayoutInflater returns the parent instead of the new root when it attaches, so inflating
        // detached guarantees root is the layout's own top view, which bind needs.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Attaching is done by hand after inflating, so the view ends up in parent either way
        // while the method still binds the inflated root rather than the container.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated and pre-inflated views take the same path from here, so a layout change that
        // breaks bind also breaks both inflate overloads.
        return bind(root);
    }

    /**
     * Binds to a view tree that is already inflated. rootView must be a FrameLayout and must
     * contain every required id among its descendants; otherwise the method throws and nothing is
     * constructed.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup currently in progress. Because it is assigned just before
        // each findChildViewById call, after a break it names exactly the view that was missing.
        int id;
        // Labeled block used as a single failure exit: any missing view breaks out to the error
        // code after the block, and the only normal way out of it is the return that builds the
        // binding.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so only one missing view is
            // ever reported. For example, if both clSectionDevices and tvLogout were absent, the
            // message would name clSectionDevices, since it is checked first.
            id = R.id.clFragmentAccount;
            // ViewBindings.findChildViewById searches among the root's child views and their
            // descendants and returns null when nothing has this id, which is what the null check
            // after each lookup relies on.
            LinearLayout clFragmentAccount = ViewBindings.findChildViewById(rootView, id);
            if (clFragmentAccount == null) {
                break missingId;
            }

            // The eleven section containers are fetched in the same order as their fields are
            // declared; that order has no effect beyond deciding which missing view gets reported
            // first.
            id = R.id.clSectionAboutUs;
            ConstraintLayout clSectionAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (clSectionAboutUs == null) {
                break missingId;
            }

            id = R.id.clSectionAppSettings;
            ConstraintLayout clSectionAppSettings = ViewBindings.findChildViewById(rootView, id);
            if (clSectionAppSettings == null) {
                break missingId;
            }

            id = R.id.clSectionDebugMode;
            ConstraintLayout clSectionDebugMode = ViewBindings.findChildViewById(rootView, id);
            if (clSectionDebugMode == null) {
                break missingId;
            }

            id = R.id.clSectionDevices;
            ConstraintLayout clSectionDevices = ViewBindings.findChildViewById(rootView, id);
            if (clSectionDevices == null) {
                break missingId;
            }

            id = R.id.clSectionEnhancerShield;
            ConstraintLayout clSectionEnhancerShield = ViewBindings.findChildViewById(rootView, id);
            if (clSectionEnhancerShield == null) {
                break missingId;
            }

            id = R.id.clSectionEnhancerWeb;
            ConstraintLayout clSectionEnhancerWeb = ViewBindings.findChildViewById(rootView, id);
            if (clSectionEnhancerWeb == null) {
                break missingId;
            }

            id = R.id.clSectionKillSwitch;
            ConstraintLayout clSectionKillSwitch = ViewBindings.findChildViewById(rootView, id);
            if (clSectionKillSwitch == null) {
                break missingId;
            }

            id = R.id.clSectionProtocols;
            ConstraintLayout clSectionProtocols = ViewBindings.findChildViewById(rootView, id);
            if (clSectionProtocols == null) {
                break missingId;
            }

            id = R.id.clSectionReferral;
            ConstraintLayout clSectionReferral = ViewBindings.findChildViewById(rootView, id);
            if (clSectionReferral == null) {
                break missingId;
            }

            id = R.id.clSectionSplitTunneling;
            ConstraintLayout clSectionSplitTunneling = ViewBindings.findChildViewById(rootView, id);
            if (clSectionSplitTunneling == null) {
                break missingId;
            }

            id = R.id.clSectionSupport;
            ConstraintLayout clSectionSupport = ViewBindings.findChildViewById(rootView, id);
            if (clSectionSupport == null) {
                break missingId;
            }

            // Takes the root itself with a cast instead of a lookup, so this step never breaks out
            // and leaves id unchanged. If the root were not a FrameLayout, this cast would throw
            // ClassCastException here rather than reaching the missing-id message.
            FrameLayout flDetailContainer = (FrameLayout) rootView;

            // Chevron lookups follow; EnhancerShield and EnhancerWeb are skipped because those
            // sections use the lock images fetched next.
            id = R.id.ivSectionAboutUsChevron;
            ImageView ivSectionAboutUsChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionAboutUsChevron == null) {
                break missingId;
            }

            id = R.id.ivSectionAppSettingsChevron;
            ImageView ivSectionAppSettingsChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionAppSettingsChevron == null) {
                break missingId;
            }

            id = R.id.ivSectionDebugModeChevron;
            ImageView ivSectionDebugModeChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionDebugModeChevron == null) {
                break missingId;
            }

            id = R.id.ivSectionDevicesChevron;
            ImageView ivSectionDevicesChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionDevicesChevron == null) {
                break missingId;
            }

            // Lock images for the two Enhancer sections, checked the same way; a miss here reports
            // ivSectionEnhancerLockShield or ivSectionEnhancerLockWeb.
            id = R.id.ivSectionEnhancerLockShield;
            ImageView ivSectionEnhancerLockShield = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionEnhancerLockShield == null) {
                break missingId;
            }

            id = R.id.ivSectionEnhancerLockWeb;
            ImageView ivSectionEnhancerLockWeb = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionEnhancerLockWeb == null) {
                break missingId;
            }

            id = R.id.ivSectionKillSwitchChevron;
            ImageView ivSectionKillSwitchChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionKillSwitchChevron == null) {
                break missingId;
            }

            id = R.id.ivSectionProtocolsChevron;
            ImageView ivSectionProtocolsChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionProtocolsChevron == null) {
                break missingId;
            }

            id = R.id.ivSectionReferralChevron;
            ImageView ivSectionReferralChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionReferralChevron == null) {
                break missingId;
            }

            id = R.id.ivSectionSplitTunnelingChevron;
            ImageView ivSectionSplitTunnelingChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionSplitTunnelingChevron == null) {
                break missingId;
            }

            id = R.id.ivSectionSupportChevron;
            ImageView ivSectionSupportChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivSectionSupportChevron == null) {
                break missingId;
            }

            id = R.id.ivSettingsCrafted;
            ImageView ivSettingsCrafted = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingsCrafted == null) {
                break missingId;
            }

            id = R.id.llDangerSettingsSection;
            LinearLayout llDangerSettingsSection = ViewBindings.findChildViewById(rootView, id);
            if (llDangerSettingsSection == null) {
                break missingId;
            }

            id = R.id.llSettingsSections;
            LinearLayout llSettingsSections = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsSections == null) {
                break missingId;
            }

            // Found and cast like any other view, so the custom class must be the one inflated
            // under this id; a plain ScrollView there would fail the cast.
            id = R.id.scrollContainer;
            BottomFadingEdgeScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // The two switches are fetched in the Shield-then-Web order that the constructor also
            // uses for its SwitchMaterial parameters.
            id = R.id.switchSectionEnhancerShield;
            SwitchMaterial switchSectionEnhancerShield = ViewBindings.findChildViewById(rootView, id);
            if (switchSectionEnhancerShield == null) {
                break missingId;
            }

            id = R.id.switchSectionEnhancerWeb;
            SwitchMaterial switchSectionEnhancerWeb = ViewBindings.findChildViewById(rootView, id);
            if (switchSectionEnhancerWeb == null) {
                break missingId;
            }

            // Text view lookups from here on are all TextView; a swap between any two of them
            // would still compile, so only the ids tie each field to the right view.
            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            // Title and subtitle lookups run section by section, subtitle first, mirroring the
            // field and parameter order.
            id = R.id.tvSectionAboutUsSubTitle;
            TextView tvSectionAboutUsSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionAboutUsSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionAboutUsTitle;
            TextView tvSectionAboutUsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionAboutUsTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionAppSettingsSubTitle;
            TextView tvSectionAppSettingsSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionAppSettingsSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionAppSettingsTitle;
            TextView tvSectionAppSettingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionAppSettingsTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionDebugModeSubTitle;
            TextView tvSectionDebugModeSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionDebugModeSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionDebugModeTitle;
            TextView tvSectionDebugModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionDebugModeTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionDevicesSubTitle;
            TextView tvSectionDevicesSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionDevicesSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionDevicesTitle;
            TextView tvSectionDevicesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionDevicesTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionEnhancerSubTitleShield;
            TextView tvSectionEnhancerSubTitleShield = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionEnhancerSubTitleShield == null) {
                break missingId;
            }

            id = R.id.tvSectionEnhancerSubTitleWeb;
            TextView tvSectionEnhancerSubTitleWeb = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionEnhancerSubTitleWeb == null) {
                break missingId;
            }

            id = R.id.tvSectionEnhancerTitleShield;
            TextView tvSectionEnhancerTitleShield = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionEnhancerTitleShield == null) {
                break missingId;
            }

            id = R.id.tvSectionEnhancerTitleWeb;
            TextView tvSectionEnhancerTitleWeb = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionEnhancerTitleWeb == null) {
                break missingId;
            }

            id = R.id.tvSectionKillSwitchSubTitle;
            TextView tvSectionKillSwitchSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionKillSwitchSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionKillSwitchTitle;
            TextView tvSectionKillSwitchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionKillSwitchTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionProtocolsSubTitle;
            TextView tvSectionProtocolsSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionProtocolsSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionProtocolsTitle;
            TextView tvSectionProtocolsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionProtocolsTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionReferralSubTitle;
            TextView tvSectionReferralSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionReferralSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionReferralTitle;
            TextView tvSectionReferralTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionReferralTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionSplitTunnelingSubTitle;
            TextView tvSectionSplitTunnelingSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionSplitTunnelingSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionSplitTunnelingTitle;
            TextView tvSectionSplitTunnelingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionSplitTunnelingTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionSupportSubTitle;
            TextView tvSectionSupportSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionSupportSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSectionSupportTitle;
            TextView tvSectionSupportTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionSupportTitle == null) {
                break missingId;
            }

            // The version text views are the last plain lookups; after them come the three
            // included layouts, which need an extra binding step.
            id = R.id.tvSettingsVersionIncremental;
            TextView tvSettingsVersionIncremental = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsVersionIncremental == null) {
                break missingId;
            }

            id = R.id.tvSettingsVersionSemVer;
            TextView tvSettingsVersionSemVer = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsVersionSemVer == null) {
                break missingId;
            }

            // For an included layout, the id is looked up as a generic View first, so the null
            // check and the missing-id message cover the include tag's id before any typed work
            // happens.
            id = R.id.viewAccountDiiaContainer;
            View viewAccountDiiaContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountDiiaContainer == null) {
                break missingId;
            }
            // Wraps the found view in the included layout's own binding class; the resulting
            // object, not the raw view, is what the constructor receives.
            ItemAccountDiiaBinding viewAccountDiiaBinding = ItemAccountDiiaBinding.bind(viewAccountDiiaContainer);

            // Same two-step pattern as above: find the view by id, break on null, then hand it to
            // ItemAccountHeaderBinding.bind.
            id = R.id.viewAccountPlanContainer;
            View viewAccountPlanContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewAccountPlanContainer == null) {
                break missingId;
            }
            ItemAccountHeaderBinding viewAccountPlanBinding = ItemAccountHeaderBinding.bind(viewAccountPlanContainer);

            // Last lookup; reaching the line after this check means every required id was found.
            id = R.id.viewSettingsProgress;
            View viewSettingsProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewSettingsProgress == null) {
                break missingId;
            }
            // The nested binding object is created only after the null check, so a nested bind is
            // never called with a null view.
            ViewProgressBinding viewSettingsProgressBinding = ViewProgressBinding.bind(viewSettingsProgress);

            // Only reached when every lookup succeeded, so every argument is non-null. The root is
            // cast to FrameLayout here and again for flDetailContainer, so both constructor slots
            // receive the same object.
            return new FragmentSettingsBinding((FrameLayout) rootView, clFragmentAccount,
                    clSectionAboutUs, clSectionAppSettings, clSectionDebugMode, clSectionDevices,
                    clSectionEnhancerShield, clSectionEnhancerWeb, clSectionKillSwitch, clSectionProtocols, clSectionReferral, clSectionSplitTunneling, clSectionSupport, flDetailContainer,
                    ivSectionAboutUsChevron, ivSectionAppSettingsChevron, ivSectionDebugModeChevron, ivSectionDevicesChevron, ivSectionEnhancerLockShield, ivSectionEnhancerLockWeb, ivSectionKillSwitchChevron, ivSectionProtocolsChevron, ivSectionReferralChevron, ivSectionSplitTunnelingChevron, ivSectionSupportChevron, ivSettingsCrafted,
                    llDangerSettingsSection, llSettingsSections, scrollContainer, switchSectionEnhancerShield, switchSectionEnhancerWeb, tvLogout, tvSectionAboutUsSubTitle, tvSectionAboutUsTitle, tvSectionAppSettingsSubTitle, tvSectionAppSettingsTitle, tvSectionDebugModeSubTitle, tvSectionDebugModeTitle, tvSectionDevicesSubTitle, tvSectionDevicesTitle, tvSectionEnhancerSubTitleShield, tvSectionEnhancerSubTitleWeb, tvSectionEnhancerTitleShield, tvSectionEnhancerTitleWeb, tvSectionKillSwitchSubTitle, tvSectionKillSwitchTitle, tvSectionProtocolsSubTitle, tvSectionProtocolsTitle, tvSectionReferralSubTitle, tvSectionReferralTitle, tvSectionSplitTunnelingSubTitle, tvSectionSplitTunnelingTitle, tvSectionSupportSubTitle, tvSectionSupportTitle, tvSettingsVersionIncremental, tvSettingsVersionSemVer, viewAccountDiiaBinding, viewAccountPlanBinding, viewSettingsProgressBinding);
        }
        // Turns the numeric id from the failed lookup into its resource name, a string of the form
        // package:id/name, for example one ending in id/tvLogout when that view was the first one
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with NullPointerException whose message is "Missing required view with ID: "
        // followed by that name, so the log points straight at the id the layout lacks rather than
        // at a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
