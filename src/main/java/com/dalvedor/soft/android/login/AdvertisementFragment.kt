/*
 * Hosts the splash advertisement shown before login. When the ad callback fires, or when the
 * fragment is resumed again, it moves on. If the shared LoginViewModel says auto-login applies, it
 * goes to the main activity, and otherwise to the login destination in the navigation graph. The
 * ad callback and onResume share the same branching. The loaded flag keeps the first resume from
 * moving past the ad.
 */
package com.dalvedor.soft.android.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.dalvedor.base.app.BaseApplication
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.AdvertisementUtil
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel

class AdvertisementFragment : Fragment(R.layout.include_advertisement) {

    var mViewModel: LoginViewModel? = null
    private var loaded = false
    private var host: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // a FragmentActivity.
        host = context as FragmentActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("AdvertisementFragment", "onViewCreated")
        // The view model is scoped to the activity, so this is the same instance the rest of the
        // login flow in that activity uses.
        mViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        AdvertisementUtil.showSplashAds(host as Activity?, view.findViewById(R.id.adverLayout)) {
            if (mViewModel?.mIsAutoLogin == true) {
                // If host is null, the application instance is used as the context for starting
                // the main activity.
                LoginFragment.enterMainActivity(host ?: BaseApplication.app, mViewModel?.isMarketingVip ?: false, null)
            } else {
                val navController = Navigation.findNavController(view)
                MainNaviActivity.navigateToLogin(navController)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("AdvertisementFragment", "onResume")
        // The first resume only marks the fragment as loaded; later ones move on past the ad
        if (loaded) {
            if (mViewModel?.mIsAutoLogin == true) {
                LoginFragment.enterMainActivity(host ?: BaseApplication.app, mViewModel?.isMarketingVip ?: false, null)
            } else {
                // requireView is used because onResume has no view parameter. It throws if the
                // view has not been created.
                val navController = Navigation.findNavController(requireView())
                MainNaviActivity.navigateToLogin(navController)
            }
        } else {
            loaded = true
        }
    }
}
