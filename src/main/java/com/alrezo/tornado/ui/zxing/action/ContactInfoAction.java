package com.alrezo.tornado.ui.zxing.action;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.util.Log;
import android.util.SparseArray;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;

/**
 * Contact info action.
 */
public class ContactInfoAction {
    /**
     * These map HMS use-type codes to ContactsContract type constants. Codes missing from a map
     * fall back to TYPE_OTHER in the getters below.
     */
    private static final SparseArray<Integer> addressMap = new SparseArray<>();
    private static final SparseArray<Integer> phoneMap = new SparseArray<>();
    private static final SparseArray<Integer> emailMap = new SparseArray<>();

    static {
        addressMap.put(HmsScan.AddressInfo.OTHER_USE_TYPE, StructuredPostal.TYPE_OTHER);
        addressMap.put(HmsScan.AddressInfo.OFFICE_TYPE, StructuredPostal.TYPE_WORK);
        addressMap.put(HmsScan.AddressInfo.RESIDENTIAL_USE_TYPE, StructuredPostal.TYPE_HOME);

        phoneMap.put(HmsScan.TelPhoneNumber.OTHER_USE_TYPE, Phone.TYPE_OTHER);
        phoneMap.put(HmsScan.TelPhoneNumber.OFFICE_USE_TYPE, Phone.TYPE_WORK);
        phoneMap.put(HmsScan.TelPhoneNumber.RESIDENTIAL_USE_TYPE, Phone.TYPE_HOME);
        phoneMap.put(HmsScan.TelPhoneNumber.FAX_USE_TYPE, Phone.TYPE_OTHER_FAX);
        phoneMap.put(HmsScan.TelPhoneNumber.CELLPHONE_NUMBER_USE_TYPE, Phone.TYPE_MOBILE);

        emailMap.put(HmsScan.EmailContent.OTHER_USE_TYPE, Email.TYPE_OTHER);
        emailMap.put(HmsScan.EmailContent.OFFICE_USE_TYPE, Email.TYPE_WORK);
        emailMap.put(HmsScan.EmailContent.RESIDENTIAL_USE_TYPE, Email.TYPE_HOME);
    }

    /**
     * Build a contact insert command from the scanned contact info.
     *
     * @param contactInfo Contact info  obtained from a scan.
     * @return Contact insert command.
     */
    public static Intent getContactInfoIntent(HmsScan.ContactDetail contactInfo) {
        // A null name object throws NullPointerException here. That is logged, and the intent is
        // returned with no contact extras.
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);

        try {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, contactInfo.getPeopleName().getFullName())
                    .putExtra(ContactsContract.Intents.Insert.JOB_TITLE, contactInfo.getTitle())
                    .putExtra(ContactsContract.Intents.Insert.COMPANY, contactInfo.getCompany());
            // DATA rows are added in this order: addresses, then phones, emails and links. Each
            // list is empty when its source is null.
            ArrayList<ContentValues> containers = new ArrayList<>();
            containers.addAll(getAddresses(contactInfo));
            containers.addAll(getPhones(contactInfo));
            containers.addAll(getEmails(contactInfo));
            containers.addAll(getUrls(contactInfo));
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, containers);
        } catch (NullPointerException e) {
            Log.w("getCalendarEventIntent", e);
        }

        return intent;
    }

    /**
     *
     * Obtain the postal address from the obtained scan results.
     *
     * @param contactInfo the contact information obtained from scanning.
     * @return Return the ArrayList of the address information ContentValues.
     */
    private static ArrayList<ContentValues> getAddresses(HmsScan.ContactDetail contactInfo) {
        ArrayList<ContentValues> containers = new ArrayList<>();
        // A null list gives no rows. Entries with null details are skipped rather than written as
        // empty addresses.
        if (contactInfo.getAddressesInfos() == null) {
            return containers;
        }
        for (HmsScan.AddressInfo addressInfo : contactInfo.getAddressesInfos()) {
            if (addressInfo.getAddressDetails() == null) {
                continue;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
            StringBuilder address = new StringBuilder();
            // Detail lines are joined without a separator. For example, ["1 Main St",
            // "Springfield"] becomes "1 Main StSpringfield".
            for (String addressDetail : addressInfo.getAddressDetails()) {
                address.append(addressDetail);
            }
            contentValues.put(StructuredPostal.FORMATTED_ADDRESS, address.toString());
            // SparseArray.get returns null for an unmapped key, which the ternary turns into
            // TYPE_OTHER.
            Integer addressType = addressMap.get(addressInfo.getAddressType());
            contentValues.put(
                    StructuredPostal.TYPE, addressType == null ? StructuredPostal.TYPE_OTHER : addressType);
            containers.add(contentValues);
        }

        return containers;
    }

    /**
     * Obtain the telephone number from the obtained scan results.
     *
     * @param contactInfo the contact information obtained from scanning.
     * @return Return the ArrayList of the telephone number information ContentValues.
     */
    private static ArrayList<ContentValues> getPhones(HmsScan.ContactDetail contactInfo) {
        ArrayList<ContentValues> containers = new ArrayList<>();
        if (contactInfo.getTelPhoneNumbers() == null) {
            return containers;
        }
        for (HmsScan.TelPhoneNumber telPhoneNumber : contactInfo.getTelPhoneNumbers()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            // The number is stored exactly as scanned, with no formatting or normalization.
            contentValues.put(Phone.NUMBER, telPhoneNumber.getTelPhoneNumber());
            Integer phoneType = phoneMap.get(telPhoneNumber.getUseType());
            contentValues.put(Phone.TYPE, phoneType == null ? Phone.TYPE_OTHER : phoneType);
            containers.add(contentValues);
        }
        return containers;
    }

    /**
     * Get the email address from the obtained scanning results.
     *
     * @param contactInfo the contact information obtained from scanning.
     * @return Return the ArrayList of the mailbox information ContentValues.
     */
    private static ArrayList<ContentValues> getEmails(HmsScan.ContactDetail contactInfo) {
        ArrayList<ContentValues> containers = new ArrayList<>();
        if (contactInfo.getEmailContents() == null) {
            return containers;
        }
        for (HmsScan.EmailContent emailContent : contactInfo.getEmailContents()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
            contentValues.put(Email.DATA, emailContent.getAddressInfo());
            Integer emailType = emailMap.get(emailContent.getAddressType());
            contentValues.put(Email.TYPE, emailType == null ? Email.TYPE_OTHER : emailType);
            containers.add(contentValues);
        }
        return containers;
    }

    /**
     * Get the link information of the relevant page from the obtained scan result
     *
     * @param contactInfo the contact information obtained from scanning.
     * @return Return the ArrayList of the hyperlink information ContentValues.
     */
    private static ArrayList<ContentValues> getUrls(HmsScan.ContactDetail contactInfo) {
        ArrayList<ContentValues> containers = new ArrayList<>();
        if (contactInfo.getContactLinks() == null) {
            return containers;
        }
        for (String string : contactInfo.getContactLinks()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(Data.MIMETYPE, Website.CONTENT_ITEM_TYPE);
            contentValues.put(Website.URL, string);
            containers.add(contentValues);
        }
        return containers;
    }
}
