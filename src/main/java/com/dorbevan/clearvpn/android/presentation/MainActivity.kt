/*
 * Hosts the app's navigation. onCreate installs the launch splash, inflates ActivityMainBinding,
 * sets the nav graph on the host fragment's controller and connects DeepLinkViewModel through
 * bindDeepLinkViewModel. Commands the view model posts come back into handleCommand. handleCommand
 * maps each one to a global navigation action, a recreation of the activity, an external view
 * intent or the deep-link and support helpers. New intents reuse the same view model, so a link
 * opened later is resolved the same way as the launch link.
 */
package com.dorbevan.clearvpn.android.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.vpn.SplashAnimator
import app.api.DeepLinkResult2
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ActivityMainBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The single activity: shows the nav host with its splash and progress views.
 */
class MainActivity : AppCompatActivity() {

    /**
     * What the deep-link view model asks of the activity (DeepLinkViewModel.postCommand). Screens
     * open through the graph's global actions; the rest act on the activity itself.
     */
    enum class Command {
        DEEPLINK, SUPPORT, RELAUNCH, AUTH, MAIN, OFFER, ONBOARDING, PAYWALL, PERMISSION, PRODUCT,
        PRODUCT_INTRO, THANK_YOU, WELCOME, DEVICES
    }

    /** The commands under the name the deep-link handlers post them by. */
    object Destination {
        @JvmField val DEEPLINK = Command.DEEPLINK
        @JvmField val SUPPORT = Command.SUPPORT
        @JvmField val RELAUNCH = Command.RELAUNCH
        @JvmField val AUTH = Command.AUTH
        @JvmField val MAIN = Command.MAIN
        @JvmField val OFFER = Command.OFFER
        @JvmField val ONBOARDING = Command.ONBOARDING
        @JvmField val PAYWALL = Command.PAYWALL
        @JvmField val PERMISSION = Command.PERMISSION
        @JvmField val PRODUCT = Command.PRODUCT
        @JvmField val PRODUCT_INTRO = Command.PRODUCT_INTRO
        @JvmField val THANK_YOU = Command.THANK_YOU
        @JvmField val WELCOME = Command.WELCOME
        @JvmField val DEVICES = Command.DEVICES
    }

    /**
     * lateinit: reading it before onCreate's inflate throws UninitializedPropertyAccessException;
     * showDeepLinkState reads it for the main progress view.
     */
    lateinit var binding: ActivityMainBinding

    /** Deep links, app-wide account and network streams; its commands run through handleCommand. */
    val deepLinkViewModel: DeepLinkViewModel by viewModel()

    /**
     * Recomputed on each access; it fails if nav_host_fragment holds no NavHostFragment, and a
     * null result from findFragmentById before setContentView also fails the non-null cast.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launch splash (core-splashscreen) fades into the nav host through SplashAnimator.
        installSplashScreen().setOnExitAnimationListener(SplashAnimator(this, 0))
        // super.onCreate follows installSplashScreen, which the splash-screen library requires to
        // be called first.
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set on every creation: after a recreation the host restores its back stack onto it.
        navController.setGraph(R.xml.nav_graph)
        // Comes last because bindDeepLinkViewModel reads binding and intent, and its handlers use
        // navController, all of which need the steps above.
        bindDeepLinkViewModel(deepLinkViewModel)
    }

    /** A link opened while the app runs comes to this activity (singleTask) and is resolved as at creation. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces what getIntent returns, so later reads of intent in this activity see
        // the new link rather than the launch one.
        setIntent(intent)
        deepLinkViewModel.resolveDeepLink(this, intent.dataString)
    }

    /**
     * Runs one command with the bundle posted along with it: screens open through their global
     * action with the bundle as arguments.
     */
    fun handleCommand(command: Command, bundle: Bundle?) {
        // Every Command has a branch; the global actions live on the graph, so they can be
        // navigated to from any destination, with a possibly null bundle as the destination's
        // arguments.
        when (command) {
            Command.AUTH -> navController.navigate(R.id.action_global_auth, bundle)
            Command.MAIN -> navController.navigate(R.id.action_global_main, bundle)
            Command.OFFER -> navController.navigate(R.id.action_global_offer, bundle)
            Command.ONBOARDING -> navController.navigate(R.id.action_global_onboarding, bundle)
            Command.PAYWALL -> navController.navigate(R.id.action_global_paywall, bundle)
            Command.PERMISSION -> navController.navigate(R.id.action_global_permission, bundle)
            Command.PRODUCT -> navController.navigate(R.id.action_global_product, bundle)
            Command.PRODUCT_INTRO -> navController.navigate(R.id.action_global_intro_product, bundle)
            Command.WELCOME -> navController.navigate(R.id.action_global_welcome, bundle)
            // Unlike the branches above, this one navigates by destination ID rather than a global
            // action, with the bundle as thankYouFragment's arguments.
            Command.THANK_YOU -> navController.navigate(R.id.thankYouFragment, bundle)
            // recreate runs onCreate again, which sets the graph anew and binds the view model
            // again.
            Command.RELAUNCH -> recreate()
            // The bundle carries the page to open under "actionUrl".
            Command.DEVICES -> bundle?.getString("actionUrl")?.let {
                // A null bundle or a missing key does nothing; with no app to handle ACTION_VIEW,
                // startActivity throws ActivityNotFoundException.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            Command.DEEPLINK -> openDeepLink(bundle)
            // SUPPORT: the support requests, with the tags under "support_tags".
            Command.SUPPORT -> openSupport(bundle)
        }
    }

    /** DEEPLINK: the link's destination ("arg_deep_link"), with the link's parameters as its arguments. */
    private fun openDeepLink(bundle: Bundle?) {
        // A null bundle, or one without a DeepLinkResult2 under that key, returns without
        // navigating.
        val result = bundle?.getParcelable<DeepLinkResult2>("arg_deep_link") ?: return
        // Every argument is put as a String, so the destination reads them with getString; for
        // example args of id to 42 arrive as getString("id") returning "42".
        val args = Bundle().apply { result.args.forEach { (key, value) -> putString(key, value) } }
        navController.navigate(result.destinationId, args)
    }
}
