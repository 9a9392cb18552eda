/*
 * Pulls contacts from a server page by page and writes them into the account's raw contacts, then
 * removes local contacts the server no longer lists. onPerformSync loads the XML sync state to get
 * a stored sync token. It then drops synced raw contacts that have no source id and collects the
 * remaining source ids. Next it requests pages of PER_PAGE contacts, and each page's URIs are
 * struck from that set, so what is left after the last page goes to deleteContacts. A 304 reply
 * ends the loop without any deletions.
 */
package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.okhttp.DefaultExecutor;
import com.meltarix.portal.coms.rest.data.Contact;
import com.meltarix.portal.coms.rest.data.Contacts;
import com.meltarix.portal.k9ui.sync.contacts.communication.ComsServerCommunicator;
import com.meltarix.portal.k9ui.sync.contacts.platform.BatchOperation;
import com.meltarix.portal.k9ui.sync.contacts.platform.ContactManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import lombok.SneakyThrows;

import org.dmfs.android.contactspal.tables.RawContacts;
import org.dmfs.android.contentpal.operations.BulkDelete;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.android.contentpal.tables.AccountScoped;
import org.dmfs.android.contentpal.tables.Synced;
import org.dmfs.android.contentpal.transactions.BaseTransaction;
import org.dmfs.android.syncstate.BaseXmlSyncState;
import org.dmfs.android.syncstate.ContactsSyncState;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.executors.useragent.Branded;
import org.dmfs.httpessentials.responsehandlers.StringResponseHandler;
import org.dmfs.httpessentials.types.CommentedProduct;
import org.dmfs.httpessentials.types.Product;
import org.dmfs.httpessentials.types.SafeToken;
import org.dmfs.httpessentials.types.SimpleComment;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;

import timber.log.Timber;

public final class LegacySyncAdapter extends AbstractThreadedSyncAdapter {

	/**
	 * User-agent product that the Branded executor attaches to every request, with the comment
	 * "release; legacy".
	 */
	private static final Product PRODUCT = new CommentedProduct(new SafeToken("com.meltarix.davsync"),
			new SafeToken("7.60.1"), new SimpleComment(
					TextUtils.join("; ", new String[] { "release", "legacy" })));
	/**
	 * Page size; any page with a different number of contacts is taken as the last one.
	 */
	private static final int PER_PAGE = 500;
	private static final XmlContext XML_CONTEXT = new XmlContext();
	/**
	 * Element under which the last response's ETag is kept in the sync state; it is registered in
	 * XML_CONTEXT so that load and store of the state can read and write it.
	 */
	public static final ElementDescriptor<String> SYNC_TOKEN = ElementDescriptor
			.register(QualifiedName.get("com.meltarix.syncstate", "synctoken"), StringObjectBuilder.INSTANCE, XML_CONTEXT);
	private final Context context;

	public LegacySyncAdapter(final Context context) {
		super(context, false);
		this.context = context;
	}

	@SneakyThrows
	@Override
	public void onPerformSync(final Account account, final Bundle extras, final String authority, final ContentProviderClient provider, final SyncResult syncResult) {
		Timber.v("Starting legacy sync of Account %s , authority %s", account, authority);
		final Branded executor = new Branded(new DefaultExecutor(context), PRODUCT);

		final AccountManager am = AccountManager.get(context);

		InputStream contactsInputStream = null;

		// Loading happens outside the main try, so a failure here throws out of onPerformSync and
		// none of the handlers below count it in syncResult.
		final BaseXmlSyncState syncState = new ContactsSyncState(context.getContentResolver(), account);
		try {
			syncState.load(XML_CONTEXT);
		}
		catch (IOException e) {
			throw new RuntimeException("Can't load sync state", e);
		}

		try {
			final Set<String> knownRemoteUris;
			{
				final BaseTransaction deleteLocalTransaction = new BaseTransaction();
				// Deletes this account's synced raw contacts whose sourceid is null, so the
				// source-id set read next holds only contacts already known to the server.
				deleteLocalTransaction.with(new SingletonIterable<>(new BulkDelete<>(new Synced<>(account, new AccountScoped<>(account, new RawContacts())), new IsNull<>("sourceid")))).commit(provider);

				// Every source id on the device; ids the server returns are removed page by page,
				// and any id still present after the last page is deleted locally.
				knownRemoteUris = ContactManager.getAllContactSourceIds(context.getContentResolver(), account);
			}

			// Blocks for a "legacy_coms" token; failures surface as AuthenticatorException or
			// OperationCanceledException and are counted as auth errors below.
			ComsServerCommunicator comsServerCommunicator = new ComsServerCommunicator(am.blockingGetAuthToken(account, "legacy_coms", true), executor);

			final ObjectMapper mapper = new ObjectMapper();
			// Unknown JSON fields are ignored, so extra server fields do not make parsing fail.
			mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

			// offset of the first contact of the requested page
			int offset = 0;
			// The same token goes with every page request of this run.
			final String syncToken = syncState.get(SYNC_TOKEN);
			while (true) {
				final HttpResponse response = comsServerCommunicator.getAllContacts(offset, PER_PAGE, syncToken);

				// The body is still read through StringResponseHandler; the loop then ends without
				// deleting anything or changing the stored token.
				if (HttpStatus.NOT_MODIFIED.equals(response.status())) {
					Timber.d("Contact state not modified - received 304 from Coms");
					new StringResponseHandler().handleResponse(response);
					break;
				}
				// Kept outside the loop so the finally block can close the most recent page's
				// stream.
				contactsInputStream = response.responseEntity().contentStream();

				// Map JSON on Contacts object
				final Contacts contacts = mapper.readValue(contactsInputStream, Contacts.class);

				ContactManager.syncContacts(context, account, contacts);

				if (contacts != null) {
					// numEntries accumulates over all pages.
					syncResult.stats.numEntries += contacts.getContact().size();
					// remove all present uris
					for (final Contact contact : contacts.getContact()) {
						knownRemoteUris.remove(contact.getUri());
					}
				}

				final String etag = response.headers().header(DavHeaders.ETAG).value();

				// Example: pages of 500, 500 and 120 contacts are requested at offsets 0, 500 and
				// 1000, and the third ends the loop because 120 != 500. If the total is an exact
				// multiple of 500, one more request is needed and its short page ends the loop.
				offset += PER_PAGE;
				if (contacts == null || contacts.getContact().size() != PER_PAGE) {
					if (etag != null) {
						// Save the etag of the last response
						syncState.set(SYNC_TOKEN, etag);
						syncState.store(XML_CONTEXT, true);
					}

					// Runs only after the final page, so an exception on any earlier page leaves
					// all local contacts in place.
					deleteContacts(account, knownRemoteUris);
					break;
				}
			}

		}
		catch (IOException e) {
			Timber.e(e, "IOException");
			syncResult.stats.numIoExceptions++;
		}
		catch (IllegalArgumentException e) {
			Timber.e(e, "IllegalArgumentException");
			syncResult.stats.numAuthExceptions++;
		}
		catch (IllegalStateException e) {
			Timber.e(e, "IllegalStateException");
			syncResult.stats.numIoExceptions++;
		}
		catch (final ProtocolException e) {
			Timber.e(e, "ProtocolException");
		}
		catch (final ProtocolError e) {
			syncResult.stats.numIoExceptions++;
			Timber.e(e, "ProtocolError");
		}
		catch (final AuthenticatorException e) {
			Timber.e( e, "AuthenticatorException");
			syncResult.stats.numAuthExceptions++;
		}
		catch (final OperationCanceledException e) {
			Timber.e( e,"OperationCancelledException");
			syncResult.stats.numAuthExceptions++;
		}
		catch (final RuntimeException e) {
			Timber.e( e,"RuntimeException could not complete sync");
			syncResult.stats.numIoExceptions++;
		}
		catch (final RemoteException e) {
			Timber.e( e,"RemoteException");
		}
		catch (final OperationApplicationException e) {
			Timber.e( e,"OperationApplicationException");
		}
		finally {
			// Runs on success and on every handled exception.
			if (contactsInputStream != null) {
				try {
					contactsInputStream.close();
				}
				catch (final IOException e) {
					Timber.e(e, "Was not able to close the input reader");
				}

			}

		}

	}

	/**
	 * Looks up the raw contact of each leftover source id and queues its deletion, then applies
	 * all queued deletions in one batch.
	 */
	private void deleteContacts(final Account account, final Set<String> knownRemoteUris) {
		final BatchOperation deletionOperation = new BatchOperation(context.getContentResolver());
		for (final String syncId : knownRemoteUris) {
			ContactManager.deleteContact(ContactManager.lookupRawContact(context.getContentResolver(), account, syncId), deletionOperation);
		}

		deletionOperation.execute();
	}

}
