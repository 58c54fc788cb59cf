/*
 * Derives per-activity objects from the AppCompatActivity that the surrounding graph supplies: its
 * resources, the activity itself as a Context, a Glide RequestManager tied to the activity
 * lifecycle and its support FragmentManager.
 */
package android.weltanor.io.dagger

import android.weltanor.io.internals.NetworkObservableProviderImpl
import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.Provides
import io.weltanor.android.internal.NetworkObservableProvider

@dagger.Module
class ActivityModule {

    @Provides
    fun resources(activity: AppCompatActivity): Resources = activity.resources

    @Provides
    fun context(activity: AppCompatActivity): Context = activity

    @Provides
    fun glide(activity: AppCompatActivity): RequestManager = Glide.with(activity)

    @Provides
    fun fragmentManager(activity: AppCompatActivity): FragmentManager = activity.supportFragmentManager

    /**
     * The Context injected here comes from context() above, so the network provider gets the
     * activity, not the application.
     */
    @Provides
    fun provideNetworkObservableProvider(context: Context): NetworkObservableProvider {
        return NetworkObservableProviderImpl(context)
    }
}
