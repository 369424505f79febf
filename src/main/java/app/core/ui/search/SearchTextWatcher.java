/*
 * Turns edits of the search field into a stream of strings. Each text change pushes the field's
 * whole current text into the PublishSubject, and its subscribers act on it. Only onTextChanged
 * does any work; the other two callbacks are empty.
 */
package app.core.ui.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvaria.ui.search.DiscoverFragment;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Hands each text of the search field to the subject.
 */
public class SearchTextWatcher implements TextWatcher {

    public final DiscoverFragment fragment;
    public final PublishSubject<String> subject;

    public SearchTextWatcher(DiscoverFragment fragment, PublishSubject<String> subject) {
        this.fragment = fragment;
        this.subject = subject;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full text is sent, not only the changed range. Clearing the field sends an empty
        // string, and setText in code emits a value too.
        subject.onNext(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
