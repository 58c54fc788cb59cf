/*
 * Builds and caches the animations that open and close a two-action floating menu, with a mask
 * view behind it. Views are looked up once from the activity at construction. Each of the two lazy
 * AnimatorSets is assembled on first access and reused afterwards. Expanding fades the mask in,
 * slides each action container up in turn, then fades in and widens both labels together.
 * Collapsing runs the same four stages in the same order with start and end values swapped.
 * Visibility is switched on when expansion starts and off when collapse ends.
 */
package android.weltanor.io.patients

import android.weltanor.io.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.weltanor.android.dagger.ActivityScope
import javax.inject.Inject

/**
 * Scoped to the activity, so one instance and its cached animator sets serve that activity. The
 * views must already be in the activity's layout at construction, because findViewById runs in the
 * property initializers.
 */
@ActivityScope
class PatientAnimators @Inject constructor(activity: AppCompatActivity,
                                           resources: Resources) {

    /**
     * Pixel distance the stool action rises; the notes action rises 1.8 times as far, so 100 px
     * gives end offsets of -100 and -180.
     */
    private val fabCreateBottomPosition = resources.getDimensionPixelSize(R.dimen.fab_create_bottom_position).toFloat()

    private val createStoolContainer = activity.findViewById<LinearLayout>(R.id.patient_create_stool_action)
    private val createStoolLabel = activity.findViewById<TextView>(R.id.patient_create_stool_label)
    private val createNotesContainer = activity.findViewById<LinearLayout>(R.id.patient_create_notes_action)
    private val createNotesLabel = activity.findViewById<TextView>(R.id.patient_create_notes_label)
    private val mask = activity.findViewById<View>(R.id.patient_fab_mask)

    companion object {
        // Durations in milliseconds; ALPHA_DURATION also times the label scale animations.
        private const val TRANSLATION_DURATION = 300L
        private const val ALPHA_DURATION = 150L
    }

    /**
     * Scales only horizontally; with the pivot set at the label's right edge, the label grows out
     * from that edge.
     */
    private fun scaleAnimator(label: View, start: Float, end: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(label, View.SCALE_X, start, end)
                .setDuration(ALPHA_DURATION)
    }

    private fun alphaAnimator(label: View, start: Float, end: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(label, View.ALPHA, start, end)
                .setDuration(ALPHA_DURATION)
    }

    /**
     * OvershootInterpolator makes the container pass its target slightly before settling back.
     */
    private fun translateAnimator(container: View, startY: Float, endY: Float) = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, startY, endY)
            .setDuration(TRANSLATION_DURATION)
            .apply {
                interpolator = OvershootInterpolator()
            }

    /**
     * playSequentially starts each stage only after the previous one ends, so a full run lasts 50
     * + 300 + 300 + 150 = 800 ms.
     */
    val fabExpandAnimator: AnimatorSet by lazy {
        val firstAnimatorSet = AnimatorSet()
        val secondAnimatorSet = AnimatorSet()

        val alphaAnimation = ObjectAnimator.ofFloat(mask, View.ALPHA, 0f, 1f)
                .setDuration(50)

        // Pivots take the labels' width and height at the moment this set is first built, placing
        // the scale origin at the right edge and vertical centre.
        createStoolLabel.pivotY = createStoolLabel.height / 2f
        createStoolLabel.pivotX = createStoolLabel.width.toFloat()
        createNotesLabel.pivotY = createNotesLabel.height / 2f
        createNotesLabel.pivotX = createNotesLabel.width.toFloat()


        // Containers and mask become visible as the set starts, so they are on screen before the
        // mask fade and the translations run.
        firstAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                createStoolContainer.visibility = View.VISIBLE
                createNotesContainer.visibility = View.VISIBLE
                mask.visibility = View.VISIBLE
            }
        })
        // Label fade and scale run in parallel as the last stage, after both containers have
        // arrived.
        secondAnimatorSet.playTogether(
                alphaAnimator(createStoolLabel, 0f, 1f),
                alphaAnimator(createNotesLabel, 0f, 1f),
                scaleAnimator(createStoolLabel, 0f, 1f),
                scaleAnimator(createNotesLabel, 0f, 1f)
        )


        return@lazy firstAnimatorSet.apply {
            playSequentially(
                    alphaAnimation,
                    translateAnimator(createStoolContainer, 0f, -fabCreateBottomPosition),
                    translateAnimator(createNotesContainer, 0f, -fabCreateBottomPosition * 1.8f),
                    secondAnimatorSet
            )
        }

    }

    /**
     * Same stage order as fabExpandAnimator with start and end values swapped, so the mask fades
     * out first and the labels shrink last.
     */
    val fabCollapseAnimator: AnimatorSet by lazy {
        val firstAnimatorSet = AnimatorSet()
        val secondAnimatorSet = AnimatorSet()

        val createStoolContainerAnimation = ObjectAnimator.ofFloat(createStoolContainer, View.TRANSLATION_Y, -fabCreateBottomPosition, 0f)
                .setDuration(TRANSLATION_DURATION)
        createStoolContainerAnimation.interpolator = OvershootInterpolator()

        val createStoolLabelAnimation = ObjectAnimator.ofFloat(createStoolLabel, View.ALPHA, 1f, 0f)
                .setDuration(ALPHA_DURATION)
        val maskAnimation = ObjectAnimator.ofFloat(mask, View.ALPHA, 1f, 0f)
                .setDuration(50)


        // Gives the stool label the same right-edge pivot as the expand set, using its size when
        // this set is built.
        createStoolLabel.pivotY = createStoolLabel.height / 2f
        createStoolLabel.pivotX = createStoolLabel.width.toFloat()
        val createStoolLabelScaleAnimation = ObjectAnimator.ofFloat(createStoolLabel, View.SCALE_X, 1f, 0f)
                .setDuration(ALPHA_DURATION)

        // Hiding on end rather than start keeps the views on screen until every stage, including
        // the label shrink, has finished.
        firstAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                createStoolContainer.visibility = View.GONE
                createNotesContainer.visibility = View.GONE
                mask.visibility = View.GONE
            }
        })

        secondAnimatorSet.playTogether(
                alphaAnimator(createStoolLabel, 1f, 0f),
                alphaAnimator(createNotesLabel, 1f, 0f),
                scaleAnimator(createStoolLabel, 1f, 0f),
                scaleAnimator(createNotesLabel, 1f, 0f)
        )

        return@lazy firstAnimatorSet.apply {
            playSequentially(
                    maskAnimation,
                    translateAnimator(createStoolContainer, -fabCreateBottomPosition, 0f),
                    translateAnimator(createNotesContainer, -fabCreateBottomPosition * 1.8f, 0f),
                    secondAnimatorSet
            )
        }
    }
}
