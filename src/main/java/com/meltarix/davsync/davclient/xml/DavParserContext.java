package com.meltarix.davsync.davclient.xml;

import java.net.URI;

import org.dmfs.xmlobjects.pull.ParserContext;

/**
 * A {@link ParserContext} that knows the URI of the parsed response, so relative hrefs resolve against it.
 */
public final class DavParserContext extends ParserContext
{
    private final URI baseUri;


    public DavParserContext(URI baseUri)
    {
        this.baseUri = baseUri;
    }


    public URI resolve(String href)
    {
        return baseUri.resolve(href.trim());
    }
}
