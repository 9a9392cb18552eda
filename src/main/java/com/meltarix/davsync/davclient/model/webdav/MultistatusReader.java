package com.meltarix.davsync.davclient.model.webdav;

import java.util.Iterator;

/**
 * Reads the {@link Response}s of a multistatus answer one by one, as they are parsed.
 */
public interface MultistatusReader extends Iterator<Response>
{
}
