/*
 * Builds, for a contact data entity, the procedure that writes that entity into a VCard. A Switch
 * is built once per instance and handed to the delegating base class. Each CaseType pairs one
 * contract type with a factory that casts the entity to that type and wraps it in the matching Add
 * or Put procedure. A Default case rejects every other type. The procedures are only created here;
 * the caller applies them to a VCard.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddAddress;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddEmail;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddGroupMembership;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddIm;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddNote;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddPhone;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddUrl;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutBirthday;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutName;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutNickname;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutOrganization;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutPhoto;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutUid;
import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;
import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;
import com.meltarix.davsync.syncframework.contracts.contacts.Note;
import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.contracts.contacts.Photo;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.DelegatingFunction;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import ezvcard.VCard;

import org.dmfs.jems.function.Function;
import org.dmfs.jems.procedure.Procedure;

/**
 * A {@link Function} that maps contact data entities to {@link Procedure}s which update a {@link VCard}.
 */
@SuppressWarnings("unchecked")
public final class EntityUpdateProcedureFunction extends DelegatingFunction<Entity<?>, Procedure<? super VCard>>
{

    /**
     * Each instance builds its own Switch, so the lambdas below are allocated once per function
     * object rather than per lookup.
     */
    public EntityUpdateProcedureFunction()
    {
        super(createSwitch());
    }


    /**
     * Cases are matched on the entity's id type, not on its Java class. Adding support for a new
     * contract type means adding a CaseType here; otherwise such entities reach the Default case.
     */
    private static Switch<Entity<?>, Procedure<? super VCard>> createSwitch()
    {
        // Each lambda casts to the interface whose TYPE its case tests, so an entity whose id
        // reports, say, Email.TYPE must implement Email or the cast throws ClassCastException.
        return new Switch<>(
                new CaseType(Address.TYPE, entity -> new AddAddress((Address) entity)),
                new CaseType(Birthday.TYPE, entity -> new PutBirthday((Birthday) entity)),
                new CaseType(Email.TYPE, entity -> new AddEmail((Email) entity)),
                new CaseType(GroupMembership.TYPE, entity -> new AddGroupMembership((GroupMembership) entity)),
                new CaseType(Im.TYPE, entity -> new AddIm((Im) entity)),
                new CaseType(Name.TYPE, entity -> new PutName((Name) entity)),
                new CaseType(Nickname.TYPE, entity -> new PutNickname((Nickname) entity)),
                new CaseType(Note.TYPE, entity -> new AddNote((Note) entity)),
                new CaseType(Organization.TYPE, entity -> new PutOrganization((Organization) entity)),
                new CaseType(Phone.TYPE, entity -> new AddPhone((Phone) entity)),
                new CaseType(Photo.TYPE, entity -> new PutPhoto((Photo) entity)),
                new CaseType(Uid.TYPE, entity -> new PutUid((Uid) entity)),
                new CaseType(Url.TYPE, entity -> new AddUrl((Url) entity)),
                new Default<>(entity -> {
                    // For example, an entity whose id type is none of the thirteen listed types
                    // fails here with its type in the message instead of being silently dropped.
                    throw new IllegalArgumentException(String.format("Unknown entity type %s", entity.id().type()));
                }));
    }

    /**
     * Holds one type and the factory for it; satisfiedBy decides the match and value builds the
     * procedure.
     */
    private static final class CaseType implements Switch.Case<Entity<?>, Procedure<VCard>>
    {
        private final Type<?> type;
        private final Function<? super Entity<?>, Procedure<VCard>> updateProcedure;


        private CaseType(Type<?> type, Function<? super Entity<?>, Procedure<VCard>> updateProcedure)
        {
            this.type = type;
            this.updateProcedure = updateProcedure;
        }


        @Override
        public boolean satisfiedBy(Entity<?> actual)
        {
            // Compares by equals on the id's type, so two distinct Type instances that are equal
            // still match.
            return type.equals(actual.id().type());
        }


        @Override
        public Procedure<VCard> value(Entity<?> actual)
        {
            // No type check happens here. Calling value without a prior true satisfiedBy can end
            // in a ClassCastException inside the factory's cast.
            return updateProcedure.value(actual);
        }
    }
}
