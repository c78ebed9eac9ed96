package app.billing;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default view-model factory lazily, when the view model is first read.
 */
public final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public final ComponentActivity activity;

  public ViewModelFactoryGetter(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public ViewModelProvider.Factory invoke() {
    return activity.getDefaultViewModelProviderFactory();
  }
}
