// Stand-in for org.dmfs.android:sync-state, not served by any registry here. Only the members the app calls.
package org.dmfs.android.syncstate;

import android.accounts.Account;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.os.RemoteException;
import android.provider.ContactsContract;

import java.io.IOException;


/**
 * A {@link BaseXmlSyncState} kept in the contacts provider's sync-state table of one account.
 */
public final class ContactsSyncState extends BaseXmlSyncState
{
    private final ContentResolver contentResolver;
    private final Account account;


    public ContactsSyncState(ContentResolver contentResolver, Account account)
    {
        this.contentResolver = contentResolver;
        this.account = account;
    }


    @Override
    protected byte[] read() throws IOException
    {
        ContentProviderClient client = client();
        try
        {
            return ContactsContract.SyncState.get(client, account);
        }
        catch (RemoteException e)
        {
            throw new IOException("Can't read the contacts sync state", e);
        }
        finally
        {
            client.close();
        }
    }


    @Override
    protected void write(byte[] document) throws IOException
    {
        ContentProviderClient client = client();
        try
        {
            ContactsContract.SyncState.set(client, account, document);
        }
        catch (RemoteException e)
        {
            throw new IOException("Can't write the contacts sync state", e);
        }
        finally
        {
            client.close();
        }
    }


    private ContentProviderClient client() throws IOException
    {
        ContentProviderClient client = contentResolver.acquireContentProviderClient(ContactsContract.AUTHORITY);
        if (client == null)
        {
            throw new IOException("Contacts provider not available");
        }
        return client;
    }
}
