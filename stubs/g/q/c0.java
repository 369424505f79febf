// Stand-in for AndroidX MutableLiveData under its shrunk name (g.q.c0); a MediatorLiveData so that switchMap results can be one too.
package g.q;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class c0<T> extends MediatorLiveData<T> {

    // observe
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    // postValue
    public void i(T value) {
        postValue(value);
    }

    // setValue
    public void k(T value) {
        setValue(value);
    }
}
