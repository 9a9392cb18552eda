/*
 * Runs a two-way sync between a dominant and a secondary sync source for one account and
 * authority. First it fetches the authority's configuration from an AIDL service bound inside the
 * same package. onPerformSync stops early when that call fails, when the config is not syncable,
 * when permissions are missing, or when sync is disabled. Authorities without OAuth2 support are
 * handed to LegacySyncAdapter. Otherwise both sources share one XmlSyncState, and changes flow
 * dominant-to-secondary and then secondary-to-dominant through sync(). After each pass both
 * sources commit, and the state is stored once after cleanup.
 */
package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.PatchException;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncservice.setup.AuthorityConfig;
import com.meltarix.davsync.syncservice.utils.FutureAidlServiceConnection;
import com.meltarix.davsync.syncservice.utils.FutureServiceConnection;
import com.meltarix.davsync.syncservice.utils.Retrying;
import com.meltarix.davsync.syncservice.utils.XmlSyncState;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeoutException;

import lombok.SneakyThrows;

import org.dmfs.android.syncstate.SyncState;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.xmlobjects.XmlContext;

import timber.log.Timber;

public final class SyncAdapter<T> extends AbstractThreadedSyncAdapter {

	/**
	 * Context used to load the XmlSyncState on each run.
	 */
	public static final XmlContext XML_CONTEXT = new XmlContext();

	/**
	 * Both factories are asked for a fresh source on every sync run; the dominant source's changes
	 * are applied first.
	 */
	private final SyncSourceFactory<T> dominantSourceFactory;
	private final SyncSourceFactory<T> secondarySourceFactory;

	public SyncAdapter(final Context context, final SyncSourceFactory<T> dominantSourceFactory, final SyncSourceFactory<T> secondarySourceFactory) {
		super(context, false /* autoInitialize */);
		this.dominantSourceFactory = dominantSourceFactory;
		this.secondarySourceFactory = secondarySourceFactory;
	}

	@SneakyThrows
	@Override
	public void onPerformSync(final Account account, final Bundle extras, final String authority, final ContentProviderClient provider, final SyncResult syncResult) {
		final AuthorityConfig authorityConfig;
		try {
			authorityConfig = authorityConfig(getContext(), account, authority);
		}
		catch (final TimeoutException | RemoteException e) {
			// A failed connection to the config service is counted as a parse error and ends the
			// run before any data is touched.
			syncResult.stats.numParseExceptions++;
			submitHandledCrash(e);
			Timber.e(e, "Can't connect to AuthorityConfigService.");
			return;
		}
		catch (final InterruptedException e) {
			// Restores the interrupt flag that catching InterruptedException cleared, so code
			// further up the thread still sees it.
			Thread.currentThread().interrupt();
			syncResult.stats.numIoExceptions++;
			Timber.e(e, "Sync interrupted");
			return;
		}

		if (!authorityConfig.syncable()) {
			// 0 marks the authority as not syncable for this account. Any later check of <= 0 treats it as
			// disabled.
			ContentResolver.setIsSyncable(account, authority, 0);
			Timber.e( "There appears to be no config for this authority.");
			return;
		}

		// Returns without touching syncResult, so the run is not reported as failed.
		if (!hasPermissions(getContext(), authorityConfig)) {
			Timber.i( "Insufficient permissions, not syncing.");
			return;
		}

		// Only sync enabled accounts.
		if ((ContentResolver.getIsSyncable(account, authority) <= 0) || (ContentResolver.getSyncAutomatically(account, authority) == false)) {
			Timber.i("Sync was triggered but is not enabled for this account, why is that?");
			return;
		}

		try {
			Timber.v("Starting sync of Account %s , authority %s", account, authority);

			if (!authorityConfig.supportsOAuth2()) {
				Timber.i("Trying legacy sync adapter...");
				// The legacy adapter writes its error counts into the same syncResult.
				new LegacySyncAdapter(getContext()).onPerformSync(account, extras, authority, provider, syncResult);
				return;
			}

			final long startTime = System.currentTimeMillis();

			SyncSource<T> dominantSource = dominantSourceFactory.syncSource(getContext(), provider, authorityConfig, account);
			SyncSource<T> secondarySource = secondarySourceFactory.syncSource(getContext(), provider, authorityConfig, account);

			Timber.i("Creating XmlSyncState...");
			// Shared by both sources and both passes; it is stored only at the end, so an
			// exception anywhere leaves the stored state unchanged.
			SyncState syncState = new XmlSyncState(getContext(), account, authority);
			syncState.load(XML_CONTEXT);

			// If the dominant prepare returns false, the secondary is never prepared; if either
			// returns false, nothing syncs and the state is not stored.
			if (dominantSource.prepare(getContext(), syncState, extras, syncResult) && secondarySource.prepare(getContext(), syncState, extras, syncResult)) {
				Directory<T> secondaryDir = secondarySource.directory(syncState);
				Timber.i("Performing sync...");
				// The dominant source's changes are computed against the secondary directory read
				// just above, and the secondary, which received them, commits first.
				sync(dominantSource.changeSet(secondaryDir, syncState), secondaryDir);
				Timber.i("Committing secondary source...");
				secondarySource.commit();
				Timber.i("Committing dominant source...");
				dominantSource.commit();
				Timber.i("Up-sync completed in %d millis.", System.currentTimeMillis() - startTime);

				// Read after the first pass has committed, so the second pass compares against the
				// updated dominant data.
				Directory<T> dominantDir = dominantSource.directory(syncState);
				sync(secondarySource.changeSet(dominantDir, syncState), dominantDir);
				Timber.i("Committing dominant source...");
				dominantSource.commit();
				Timber.i("Committing secondary source...");
				secondarySource.commit();

				// Cleanup runs only after both passes have committed.
				dominantSource.cleanup(syncState);
				secondarySource.cleanup(syncState);

				syncState.store();

				Timber.i("Full-Sync completed in %d millis.", System.currentTimeMillis() - startTime);
			}

		}
		catch (final IOException e) {
			Timber.e(e, "Protocol or network exception");
			syncResult.stats.numIoExceptions++;
			submitHandledCrash(e);
		}
		catch (final ProtocolError e) {
			Timber.e(e, "Protocol exception");
			syncResult.stats.numIoExceptions++;
		}
		catch (final ProtocolException e) {
			Timber.e(e, "Protocol exception");
			syncResult.stats.numIoExceptions++;
		}
		catch (final IllegalArgumentException e) {
			Timber.e( e, "Illegal state/argument Exception");
			syncResult.stats.numParseExceptions++;
			submitHandledCrash(e);
		}
		catch (final IllegalStateException e) {
			Timber.e( e, "Illegal state/argument Exception");
			syncResult.stats.numParseExceptions++;
			submitHandledCrash(e);
		}
		catch (final RemoteException e) {
			Timber.e( e, "Error during a content provider transaction.");
			syncResult.stats.numIoExceptions++;
			submitHandledCrash(e);
		}
		catch (final OperationApplicationException e) {
			Timber.e( e, "Error during a content provider transaction.");
			syncResult.stats.numIoExceptions++;
			submitHandledCrash(e);
		}
		catch (final SQLiteException e) {
			Timber.e( e, "Error during a content provider transaction.");
			syncResult.stats.numIoExceptions++;
			submitHandledCrash(e);
		}
		catch (final SecurityException e) {
			// Counted as an auth error and, unlike most other failures, not passed to
			// submitHandledCrash.
			Timber.e( e, "No permission to access contacts or calendars");
			syncResult.stats.numAuthExceptions++;
		}
		catch (final RuntimeException | EditorException e) {
			Timber.e( e, "Could not complete sync");
			syncResult.stats.numParseExceptions++;
			submitHandledCrash(e);
		}
	}

	/**
	 * Placeholder for crash reporting, only logs the exception.
	 */
	private void submitHandledCrash(Exception e) {
		Timber.e(e, "submitHandledCrash; currently does nothing");
	}

	/**
	 * Each transaction is committed as the iterator yields it, so an exception midway leaves the
	 * earlier transactions applied.
	 */
	private void sync(ChangeSet<T> changeSet, Directory<T> dir) throws PatchException, RemoteException, ProtocolError, EditorException, IOException, OutOfSyncException, ProtocolException,
			OperationApplicationException {
		// This also commits transactions as they are processed
		Iterator<Transaction> transactions = dir.transactions(changeSet.treeTransformation());
		while (transactions.hasNext()) {
			transactions.next().commit();
		}
	}

	/**
	 * Binds with an intent limited to this app's package and wraps the connection in Retrying with
	 * a count of 3. service(5000L) can throw TimeoutException, which onPerformSync handles. The
	 * disconnect in finally releases the binding even when the remote call throws.
	 */
	private AuthorityConfig authorityConfig(Context context, Account account, String authority) throws TimeoutException, InterruptedException, RemoteException {
		Intent authorityConfigIntent = new Intent("com.meltarix.action.AUTHORITY_CONFIG");
		authorityConfigIntent.setPackage(context.getPackageName());
		FutureServiceConnection<AuthorityConfigService> futureConnection =
				new Retrying<>(3, new FutureAidlServiceConnection<>(context, authorityConfigIntent, AuthorityConfigService.Stub::asInterface));

		try {
			AuthorityConfigService authorityConfigService = futureConnection.service(5000L);
			return authorityConfigService.authorityConfig(authority, account);
		}
		finally {
			futureConnection.disconnect();
		}
	}

	/**
	 * Returns false at the first permission that is not granted; an empty permission list yields
	 * true.
	 */
	private boolean hasPermissions(Context context, AuthorityConfig authorityConfig) {
		for (String permission : authorityConfig.permissions()) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}

		return true;
	}

}
