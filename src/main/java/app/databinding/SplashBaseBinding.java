/*
 * Base binding for the splash screen that stores one final logo ImageView, assigned by the
 * constructor after ViewDataBinding sets up the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {

    public final ImageView logoImage;

    public SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
    }
}
