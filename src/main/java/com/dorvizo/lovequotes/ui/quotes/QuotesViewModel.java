/*
 * Holds one fixed string in LiveData, set once when the constructor runs.
 */
package com.dorvizo.lovequotes.ui.quotes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class QuotesViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public QuotesViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is Quotes fragment");
    }

    /**
     * Returns the mutable instance typed as LiveData, so callers get no setter.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
