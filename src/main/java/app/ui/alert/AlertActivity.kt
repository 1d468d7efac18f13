/*
 * Shows one weather alert for one city, both read from the launching intent's extras. If the city
 * is missing, it shows a toast and closes. Otherwise it sets up the title bar, and when an alert
 * is present it fills the title, description, source line and logo from it. After that it places
 * an ad in the alert container once that container has a width, and releases the ad when the
 * activity is destroyed.
 */
package app.ui.alert

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import app.widget.TitleBar

import com.androidweather.projects.happy.R
import com.app.stats.StatReporter

import app.AdHelper
import app.ViewContainerListener
import app.ContentLayout
import app.DateUtils
import app.ToastUtils
import app.StringDecoder
import app.DateFormatter
import app.LogWriter

import app.util.IconUtils

import java.text.MessageFormat
import java.text.SimpleDateFormat

import app.epidemic.data.AlertResponse

import app.city.City

import app.base.BaseActivity

/**
 * The annotation ties this screen to R.layout.activity_alert, and every findViewById lookup below
 * expects a view from that layout.
 */
@ContentLayout(R.layout.activity_alert)
class AlertActivity : BaseActivity<ViewDataBinding>() {
    /**
     * Both fields are set only by initData, from the intent extras, and stay null when the intent
     * carries no extras.
     */
    var city: City? = null
    var alertItem: AlertResponse.BeanAlert.BeanItem? = null

    fun fetchDoubledSimpleName(): String {
        val name: String = javaClass.simpleName
        return if (name.isEmpty()) {
            name
        } else name + name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData must run first, because the city check and every alertItem!! read below use
        // what it stores.
        initData()
        fetchDoubledSimpleName()
        LogWriter.write(MessageFormat.format(StringDecoder.decode(""), city))
        checkTopActivity()
        shortIdleLoop()
        // Without a city there is nothing to show. The return stops the rest of onCreate,
        // including the ad setup in initView, from running on a finishing activity.
        if (city == null) {
            ToastUtils.show(StringDecoder.decode(""))
            checkTopActivity()
            finish()
            return
        }
        StatReporter.report(610026)
        runIdleLoop()
        findViewById<TitleBar>(R.id.title_bar).setStyle(TitleBar.Style.LIGHT)
        findViewById<TitleBar>(R.id.title_bar).setLeftButton(R.drawable.ic_back) { finish() }
        // With no alert item, the title bar still gets its style and back button, the alert views
        // keep their layout defaults, and initView still runs.
        if (alertItem != null) {
            // The !! reads rely on the enclosing null check, and nothing in this method reassigns
            // alertItem between them.
            findViewById<TitleBar>(R.id.title_bar).setTitle(alertItem!!.getLocation())
            fetchDoubledSimpleName()
            fetchDoubledSimpleName()
            scanAppTasks()
            checkTopActivity()
            // The GPS icon is placed on the right of the title only for a city flagged to show it;
            // passing null leaves that slot empty.
            findViewById<TitleBar>(R.id.title_bar).setTitleDrawables(right = if (city!!.isShowGpsIco()) IconUtils.getDrawable(R.drawable.ic_gps) else null)
            checkTopActivity()
            fetchDoubledSimpleName()
            // The title colour comes from the alert's level. The logo further down takes its image
            // from the alert's type and its background from the level.
            findViewById<TextView>(R.id.tv_title).setTextColor(alertItem!!.getCodeLevel().getTextColor())
            findViewById<TextView>(R.id.tv_title).setText(alertItem!!.getTitle())
            scanAppTasks()
            fetchDoubledSimpleName()
            findViewById<TextView>(R.id.tv_description).setText(alertItem!!.getDescription())
            runIdleLoop()
            scanAppTasks()
            fetchDoubledSimpleName()
            runIdleLoop()
            checkWifiPermission()
            shortIdleLoop()
            scanAppTasks()
            checkTopActivity()
            scanAppTasks()
            runIdleLoop()
            checkTopActivity()
            // The source line is the source text, a space, and the publish time. DateUtils parses
            // that time, and it is printed again with the decoded pattern, followed by a decoded
            // suffix.
            findViewById<TextView>(R.id.tv_source).setText(alertItem!!.getSource() + " " + DateFormatter.format(DateUtils.parse(alertItem!!.getPublish_time()), SimpleDateFormat(StringDecoder.decode("")))
                .toString() + StringDecoder.decode(""))
            findViewById<ImageView>(R.id.iv_logo).setImageResource(alertItem!!.getCodeType().getLogo())
            checkTopActivity()
            findViewById<ImageView>(R.id.iv_logo).setBackgroundResource(alertItem!!.getCodeLevel().getBackgroundResource())
        }
        initView()
    }

    fun initView() {
        // The ad is requested only inside this callback, using the container and width it
        // supplies. The container is wrapped in a ViewContainerListener so the ad can be shown in
        // it.
        AdHelper.onLayoutWidth(findViewById<FrameLayout>(R.id.alert_container)) { layout, width ->
            AdHelper.show(getActivity(), StringDecoder.decode(""), width, 0f, ViewContainerListener(layout))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the same decoded string that initView used when it showed the ad.
        AdHelper.release(getActivity(), StringDecoder.decode(""))
    }

    private fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            // The cast is to a nullable type, so a missing extra leaves alertItem null instead of
            // throwing. A value of some other type would still throw ClassCastException.
            alertItem = bundle.getSerializable(StringDecoder.decode("")) as AlertResponse.BeanAlert.BeanItem?
            city = bundle.getParcelable(StringDecoder.decode(""))
        }
    }

    private fun checkWifiPermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 53) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    // Walks the app tasks until one has this activity on top; the result is not used.
    fun checkTopActivity() {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return
        val appTaskList = manager.appTasks
        for (appTask in appTaskList) {
            val info = appTask.taskInfo
            if (info == null || info.topActivity == null) continue
            if (javaClass.name == info.topActivity!!.className) {
                break
            }
        }
    }

    fun scanAppTasks() {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return
        val appTaskList = manager.appTasks
        for (appTask in appTaskList) {
            val info = appTask.taskInfo
            if (info == null || info.topActivity == null) continue
            if (javaClass.name == info.topActivity!!.className) {
                break
            }
        }
    }

    // The loops below have no effect.
    fun runIdleLoop() {
        fetchDoubledSimpleName()
        for (i in 0 until 56) {
        }
    }

    private fun shortIdleLoop() {
        for (i in 0 until 15) {
        }
    }
}
