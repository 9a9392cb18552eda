package com.meltarix.davsync.davclient.http.responsehandlers;

import org.dmfs.httpessentials.client.HttpResponseHandler;

/**
 * An {@link HttpResponseHandler} that reads an XML response body.
 */
public abstract class XmlResponseHandler<T> implements HttpResponseHandler<T>
{
}
