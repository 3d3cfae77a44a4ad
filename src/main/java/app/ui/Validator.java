/*
 * The base for input validators. It stores an error string resource and its resolved text.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import app.data.EngineContext;

abstract public class Validator {
    public String errorMessage;
    public int errorMessageRes;

    /**
     * Resolves the message immediately from EngineContext.instance.context. That context must
     * exist first, and an unknown id throws Resources.NotFoundException.
     */
    public Validator(int errorMessageRes) {
        String str = EngineContext.instance.context.getString(errorMessageRes);
        this.errorMessageRes = errorMessageRes;
        errorMessage = str;
    }

    public Validator(int errorMessageRes, Drawable errorDrawable) {
        this.errorMessageRes = errorMessageRes;
        String str = EngineContext.instance.context.getString(errorMessageRes);
        errorMessage = str;
    }
}
