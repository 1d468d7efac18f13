/*
 * Base activity that sets its content view from the ContentLayout annotation on the concrete
 * subclass, once the platform's onCreate has run.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.ContentLayout

/** Activity that shows the layout named by its class's [ContentLayout]. */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaClass is the runtime subclass, so the annotation is read from it. A class without
        // the annotation gets no content view here.
        javaClass.getAnnotation(ContentLayout::class.java)?.let { setContentView(it.value) }
    }

    fun getActivity(): Activity = this
}
