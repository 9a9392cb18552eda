package com.meltarix.davsync.davclient.model.webdav;

import java.net.URI;
import java.util.List;

import org.dmfs.httpessentials.HttpStatus;

/**
 * One resource's part of a WebDAV answer (a {@code response} element of a multistatus, or a plain HTTP response).
 */
public interface Response
{
    /**
     * The resource's URI.
     */
    URI href() throws IllegalStateException;

    /**
     * All URIs this response is about.
     */
    List<URI> hrefs() throws IllegalStateException;

    /**
     * The overall status; {@code null} if the response only has property statuses.
     */
    HttpStatus status();

    /**
     * The status of the given property: 200 if it has a value, 404 if the server doesn't know it.
     */
    <T> HttpStatus propertyStatus(PropertyType<T> property) throws IllegalStateException;

    /**
     * The value of the given property.
     *
     * @throws IllegalStateException
     *         if the response has no value for it
     */
    <T> T propertyValue(PropertyType<T> property) throws IllegalStateException;
}
