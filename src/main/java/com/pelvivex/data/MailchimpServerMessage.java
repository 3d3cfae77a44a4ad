package com.pelvivex.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Server message of type "mailchimp", with the same fields as ADServerMessage. Jackson uses the
 * "type" key only to pick this class, so the constructor sets the type itself.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MailchimpServerMessage extends ADServerMessage {

    public MailchimpServerMessage() {
        setType("mailchimp");
    }

    public MailchimpServerMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MailchimpServerMessage> CREATOR = new Parcelable.Creator<MailchimpServerMessage>() {
        @Override
        public MailchimpServerMessage createFromParcel(Parcel in) {
            return new MailchimpServerMessage(in);
        }

        @Override
        public MailchimpServerMessage[] newArray(int size) {
            return new MailchimpServerMessage[size];
        }
    };
}
