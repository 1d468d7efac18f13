/*
 * Provides a fluent builder for starting an activity. The with function creates a request, build
 * sets the target class, and the with* methods add extras to a bundle or set transition
 * animations. Navigation then builds the intent and starts it on the main thread. Each builder
 * call changes and returns the same request, so settings pile up in call order, and a later put
 * for the same key replaces an earlier one.
 */
package com.fendarel.common.navigation.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.util.Log

import androidx.annotation.AnimRes

import com.annotation.common.runtime.marker.RouterApi
import com.resource.common.base.res.R
import com.application.core.base.app.AppHolder

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 *    desc   : RouterHelper
 */
object RouterHelper {

    /**
     * An empty name is returned unchanged; otherwise the name is repeated twice, so RouterHelper
     * becomes RouterHelperRouterHelper.
     */
    fun doubleSimpleName() : String {
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun spinBriefly() {
        for (i in 0..27) {
            // idle loop
        }
    }

    private fun runDoubleName() {
        doubleSimpleName()
        for (i in 0..59) {
            // idle loop
        }
    }

    private fun runDelayed() {
        for (i in 0..64) {
            // idle loop
        }
        runDoubleName()
    }

    fun spinLong() {
        for (i in 0..69) {
            // idle loop
        }
    }

    private fun test(context: Context, activityClass: Class<Activity>) =
            RouterHelper.with(context)
                    .build(activityClass)
                    .withParcelable("IntentKey.GOOD_DAY_DATE", null)
                    .withSerializable("IntentKey.ALMANAC_EXPLAIN", null)
                    .greenChannel()
                    .navigation()

    /**
     * Each call starts a fresh request with fade animations and an empty bundle.
     */
    @JvmStatic
    fun with(context: Context) = HRouterRequest(context)

    /**
     * HRouter 参数传递请求
     */
    class HRouterRequest(val context: Context) {
        // This is set only through build; while it is null, navigation returns without doing
        // anything.
        var activityClass: Class<out Activity>? = null
            private set
        // Fade animations are the default; withAnim overrides them and withDefaultAnim restores
        // them.
        @AnimRes
        private var mEnterAnim = R.anim.fade_in
        @AnimRes
        private var mExitAnim = R.anim.fade_out
        // Collects every extra from the with* methods; it is added to the intent when navigation
        // runs.
        private val mBundle: Bundle = Bundle()

        fun withDefaultAnim(): HRouterRequest {
            mEnterAnim = R.anim.fade_in
            mExitAnim = R.anim.fade_out
            return this
        }

        fun withAnim(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int): HRouterRequest {
            mEnterAnim = enterAnim
            mExitAnim = exitAnim
            return this
        }

        // Has no effect beyond returning this request, so it only keeps a call chain going.
        fun greenChannel(): HRouterRequest = this

        override fun toString(): String {
            return "HRouterRequest{" +
                    "mContext=" + context +
                    ", mActivityClass=" + activityClass +
                    ", mEnterAnim=" + mEnterAnim +
                    ", mExitAnim=" + mExitAnim +
                    ", mBundle=" + mBundle +
                    '}'
        }


        fun build(activityClass: Class<out Activity>?): HRouterRequest {
            this.activityClass = activityClass
            return this
        }

        fun withString(key: String?, value: String?): HRouterRequest {
            mBundle.putString(key, value)
            return this
        }

        fun withInt(key: String, value: Int): HRouterRequest {
            mBundle.putInt(key, value)
            return this
        }

        fun withBoolean(key: String?, flag: Boolean?): HRouterRequest {
            // A null flag throws NullPointerException here because of the !! operator.
            mBundle.putBoolean(key, flag!!)
            return this
        }

        fun withSerializable(key: String, value: Serializable?): HRouterRequest {
            mBundle.putSerializable(key, value)
            return this
        }

        fun withParcelable(key: String, value: Parcelable?): HRouterRequest {
            mBundle.putParcelable(key, value)
            return this
        }

        fun withBundle(key: String, bundle: Bundle?): HRouterRequest {
            mBundle.putBundle(key, bundle)
            return this
        }

        @RouterApi
        fun navigation(requestCode: Int) {
            // Without a target class, the call returns before any intent is built.
            if (activityClass == null) {
                return
            }

            val runnable = Runnable {
                val intent = Intent(context, activityClass)
                if (context is Application) {
                    // Starting an activity from an Application context needs NEW_TASK; CLEAR_TASK
                    // also clears the task the activity lands in.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                intent.putExtras(mBundle)

                // A requestCode of zero or more asks for a result, which only an Activity context
                // can request; any other context only logs a warning and starts nothing.
                if (requestCode >= 0) {
                    if (context is Activity) {
                        context.startActivityForResult(intent, requestCode)
                    } else {
                        Log.w("HRouter", "Must use [navigation(activity, ...)] to support [startActivityForResult]")
                    }
                } else {
                    context.startActivity(intent)
                }
                // A value of -1 for either animation turns off the transition; for example,
                // withAnim(-1, x) skips overridePendingTransition.
                if (-1 != mEnterAnim && -1 != mExitAnim && context is Activity) {
                    context.overridePendingTransition(mEnterAnim, mExitAnim)
                }
            }
            // The activity is always started on the main thread
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                // Off the main thread, the runnable is handed to the app's main-thread executor,
                // so navigation may return before the activity starts.
                AppHolder.getAppExecutors().mainThread().execute(runnable)
            } else {
                runnable.run()
            }
        }

        // Passes -1, so the activity is started with startActivity and no result is requested.
        fun navigation() = navigation(-1)
    }
}
