/*
 * Defines how one kind of list item plugs into a RecyclerView. matches() says whether a manager
 * handles a given BaseAdapterItem, and createViewHolder() builds a holder for it from the parent
 * and inflater.
 */
package android.weltanor.io.internals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jacekmarchwicki.universaladapter.BaseAdapterItem;

import javax.annotation.Nonnull;

public interface ViewHolderManager {

  @Nonnull
  BaseViewHolder createViewHolder(@Nonnull ViewGroup parent, @Nonnull LayoutInflater inflater);

  boolean matches(@Nonnull BaseAdapterItem item);

  /**
   * Base holder whose bind() receives the typed item. The attach, detach and recycle hooks do
   * nothing by default, and onFailedToRecycleView() answers false, so subclasses override only the
   * hooks they need.
   */
  abstract class BaseViewHolder<T extends BaseAdapterItem> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@Nonnull View itemView) {
      super(itemView);
    }

    public abstract void bind(@Nonnull T item);

    public void onViewAttachedToWindow() {}

    public void onViewDetachedFromWindow() {}

    public void onViewRecycled() {}

    public boolean onFailedToRecycleView() {
      return false;
    }
  }
}
