package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.contracts.contacts.Photo;
import com.meltarix.davsync.syncframework.model.Id;

import java.net.URI;

import org.dmfs.jems.function.FragileFunction;

/**
 * A {@link Photo} of a vCard {@code PHOTO} property: its inline data, or the data loaded from its URL. The photo is
 * cut to a centred square no larger than the contacts provider keeps.
 */
public final class VCardPhoto implements Photo
{
    private final static int MAX_SIZE = 720;

    private final FragileFunction<URI, byte[], Exception> photoFunction;
    private final ezvcard.property.Photo property;


    public VCardPhoto(FragileFunction<URI, byte[], Exception> photoFunction, ezvcard.property.Photo property)
    {
        this.photoFunction = photoFunction;
        this.property = property;
    }


    @Override
    public Id<Photo> id()
    {
        return Photo.ID;
    }


    @Override
    public byte[] photoData()
    {
        byte[] data = property.getData();
        if (data == null)
        {
            try
            {
                data = photoFunction.value(URI.create(property.getUrl()));
            }
            catch (Exception e)
            {
                throw new IllegalStateException("Can't load photo from " + property.getUrl(), e);
            }
        }
        return new PhotoEditor(data).clipToSquare().fit(MAX_SIZE, MAX_SIZE).getCroppedPhotoData(90);
    }
}
