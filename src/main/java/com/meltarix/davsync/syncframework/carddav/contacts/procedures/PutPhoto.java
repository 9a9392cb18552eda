/*
 * Stores a contact photo inline in a vCard after removing every existing PHOTO, so the card holds
 * only this one.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import com.meltarix.davsync.syncframework.contracts.contacts.Photo;

import ezvcard.VCard;
import ezvcard.parameter.ImageType;

import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Procedure} which sets the photo of a {@link VCard}, inline, replacing any other.
 */
public final class PutPhoto implements Procedure<VCard>
{
    private final Photo photo;


    public PutPhoto(Photo photo)
    {
        this.photo = photo;
    }


    @Override
    public void process(VCard vcard)
    {
        vcard.removeProperties(ezvcard.property.Photo.class);
        byte[] data = photo.photoData();
        // Checks the first four bytes of the PNG file signature. Data of fewer than four bytes, or
        // of any other format, is labelled JPEG.
        boolean png = data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 0x50 && data[2] == 0x4e && data[3] == 0x47;
        vcard.addPhoto(new ezvcard.property.Photo(data, png ? ImageType.PNG : ImageType.JPEG));
    }
}
