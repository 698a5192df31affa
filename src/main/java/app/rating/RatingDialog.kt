/*
 * Shows a rating prompt whose "rate us" button acts on the star value kept in that button's tag. A
 * five-star rating opens the store page and anything else shares the app. Either choice sets a
 * saved flag and closes the dialog. hostContext must be assigned before the dialog is shown,
 * because onCreate reads strings from it.
 */
package app.rating

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref
import world.clock.alarm.app.R
import world.clock.alarm.app.databinding.LayoutDialogAppRatingBinding
import world.clock.alarm.app.utility.AppPreferences
import base.AppContext

class RatingDialog(context: Context, style: Int) : Dialog(context, style) {
    lateinit var binding: LayoutDialogAppRatingBinding
    /**
     * Host screen, used for string resources and to launch other intents.
     */
    lateinit var hostContext: AppContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding = LayoutDialogAppRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These Ref holders go to DelayedRatingTask as shared objects rather than copied values.
        val attempt: Ref.IntRef = Ref.IntRef()
        val isFirst: Ref.BooleanRef = Ref.BooleanRef()
        isFirst.element = true

        val handle: Handler = Handler(Looper.getMainLooper())

        // The tag starts at 5.0f, so a tap before any rating change goes to the store.
        binding.tvRateUs.tag = 5.0f
        binding.tvRatingTitle.text =hostContext.getString(R.string.title_before_rating_positive,hostContext.getString(R.string.app_name))
        binding.tvsuggest.text = hostContext.getString(R.string.title_after_rating_positive,hostContext.getString(R.string.app_name))

        // The chosen rating decides what the "rate us" button does
        binding.simpleRatingBar.setOnRatingChangeListener { _, rating, _ ->
            binding.tvRateUs.tag = rating
        }

        binding.simpleRatingBar.rating = 0f
        binding.tvNegative.setOnClickListener {
            dismiss()
        }

        handle.post(DelayedRatingTask(this,attempt,isFirst,handle, 3))

        binding.tvRateUs.isClickable=false
        binding.simpleRatingBar.isClickable = false
        binding.simpleRatingBar.isScrollable = false

        binding.tvRateUs.setOnClickListener {
            // The tag is boxed, so this is an equals check: 5.0f matches, while 4.5f falls to
            // sharing.
            if (binding.tvRateUs.tag == 5f) {
                hostContext.openPlayStoreToRate(hostContext.packageName)
            }else{
                hostContext.shareApp(R.string.vc_message_application_recommendations)
            }
            // Rated once: DeskActivity no longer offers the dialog.
            AppPreferences.instance.editor.putBoolean("KEY_APP_RATE_FLAG", true).apply()
            dismiss()
        }
    }

    /**
     * Because super is not called, Back cannot cancel the dialog.
     */
    override fun onBackPressed() {

    }
}
