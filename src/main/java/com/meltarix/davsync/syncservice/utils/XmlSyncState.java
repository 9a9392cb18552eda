/*
 * Keeps one sync state document per account and authority as raw bytes in a file under the app's
 * files directory, inside a "syncstate" folder; read and write implement the base class's storage
 * hooks. The file name is fixed once in the constructor from a hash, so any account name or
 * authority maps to a plain, fixed-length name.
 */
package com.meltarix.davsync.syncservice.utils;

import android.accounts.Account;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.dmfs.android.syncstate.BaseXmlSyncState;

/**
 * The sync state of one account and authority, kept as an XML file in the app's private storage. The file is written
 * to a temporary file first and then renamed, so a crash never leaves half a state.
 */
public final class XmlSyncState extends BaseXmlSyncState
{
    private final File file;


    public XmlSyncState(Context context, Account account, String authority)
    {
        this.file = new File(new File(context.getFilesDir(), "syncstate"), fileName(account, authority));
    }


    @Override
    protected byte[] read() throws IOException
    {
        // Null, not an empty array, means no state has been stored yet, which includes the case
        // where the folder itself does not exist.
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }


    @Override
    protected void write(byte[] document) throws IOException
    {
        File dir = file.getParentFile();
        // The folder is created on the first write only; if it can't be made, the method stops
        // before any bytes are written.
        if (!dir.isDirectory() && !dir.mkdirs())
        {
            throw new IOException("Can't create " + dir);
        }
        File temp = new File(dir, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp))
        {
            out.write(document);
        }
        // The rename runs only after try-with-resources has closed the stream, so the target is
        // swapped for a fully written document; if the rename fails, the .tmp file stays behind
        // and an IOException is raised.
        if (!temp.renameTo(file))
        {
            throw new IOException("Can't replace " + file);
        }
    }


    private static String fileName(Account account, String authority)
    {
        try
        {
            // The three parts are joined with newlines before hashing, so type "a" with name "bc"
            // and type "ab" with name "c" hash different inputs ("a\nbc" versus "ab\nc").
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((account.type + "\n" + account.name + "\n" + authority).getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            // Only the first 16 of the 32 digest bytes are used; each becomes two lowercase hex
            // digits, giving a 32-character name followed by ".xml".
            for (int i = 0; i < 16; ++i)
            {
                name.append(String.format("%02x", digest[i]));
            }
            return name.append(".xml").toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException("SHA-256 not available", e);
        }
    }
}
