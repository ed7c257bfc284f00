/*
 * Holds several two-argument combine functions in one class, chosen by the kind fixed at
 * construction. Kinds 0 through 8 pair a contact record with a Long id and return that record
 * type's copyWithId result. Kind 9 folds context elements into a comma-separated string. Every
 * other kind merges an element into an execution context so that an interceptor, if one is
 * present, ends up outermost.
 */
package app.contacts.ops;

import execution.Interceptor;

public final class MergeFunction implements functions.BinaryFunction {
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own cases, and any other value takes
     * the context-merge default.
     */
    public final int kind;

    public MergeFunction(int kind) {
        this.kind = kind;
    }

    @Override // BinaryFunction
    public final Object invoke(Object obj, Object other) {
        switch (kind) {
            case 0:
                // The second argument is cast to Long and passed as the id. The remaining
                // arguments to copyWithId are the same constants in every record case.
                model.AddressRecord address = (model.AddressRecord) obj;
                Long addressId = (Long) other;
                runtime.NullChecks.checkParameter(address, "address");
                return model.AddressRecord.copyWithId(address, addressId, 0, false, 6);
            case 1:
                model.OrganizationRecord org = (model.OrganizationRecord) obj;
                Long orgId = (Long) other;
                runtime.NullChecks.checkParameter(org, "org");
                return model.OrganizationRecord.copyWithId(org, orgId, 0, false, 6);
            case 2:
                model.EmailRecord email = (model.EmailRecord) obj;
                Long emailId = (Long) other;
                runtime.NullChecks.checkParameter(email, "email");
                return model.EmailRecord.copyWithId(email, emailId, 0, false, 6);
            case 3:
                model.SocialMediaRecord sm = (model.SocialMediaRecord) obj;
                Long smId = (Long) other;
                runtime.NullChecks.checkParameter(sm, "sm");
                return model.SocialMediaRecord.copyWithId(sm, smId, 0, false, 6);
            case 4:
                model.RelationRecord relation = (model.RelationRecord) obj;
                Long relationId = (Long) other;
                runtime.NullChecks.checkParameter(relation, "relation");
                return model.RelationRecord.copyWithId(relation, relationId, 0, false, 6);
            case 5:
                model.EventRecord event = (model.EventRecord) obj;
                Long eventId = (Long) other;
                runtime.NullChecks.checkParameter(event, "event");
                return model.EventRecord.copyWithId(event, eventId, 0, false, 6);
            case 6:
                model.NoteRecord note = (model.NoteRecord) obj;
                Long noteId = (Long) other;
                runtime.NullChecks.checkParameter(note, "note");
                return model.NoteRecord.copyWithId(note, noteId, 0, false, 6);
            case 7:
                model.WebsiteRecord website = (model.WebsiteRecord) obj;
                Long websiteId = (Long) other;
                runtime.NullChecks.checkParameter(website, "website");
                return model.WebsiteRecord.copyWithId(website, websiteId, 0, false, 6);
            case 8:
                model.PhoneRecord phone = (model.PhoneRecord) obj;
                Long phoneId = (Long) other;
                runtime.NullChecks.checkParameter(phone, "phone");
                return model.PhoneRecord.copyWithId(phone, phoneId, 0, false, 6);
            case 9:
                // String fold: an empty accumulator yields just the element's text, otherwise ", "
                // and the element are appended. For example, starting from "" and adding A then B
                // gives "A" and then "A, B".
                String acc = (String) obj;
                execution.ContextElement element = (execution.ContextElement) other;
                runtime.NullChecks.checkParameter(acc, "acc");
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            default:
                execution.ExecutionContext accContext = (execution.ExecutionContext) obj;
                execution.ContextElement newElement = (execution.ContextElement) other;
                execution.ExecutionContext result = newElement;
                runtime.NullChecks.checkParameter(accContext, "acc");
                // Removing the new element's key first means an existing element with the same key
                // is replaced rather than kept alongside it.
                execution.ExecutionContext remaining = accContext.without(newElement.getKey());
                execution.EmptyContext empty = execution.EmptyContext.INSTANCE;
                // If nothing remains after the removal, the result is the new element alone.
                if (remaining != empty) {
                    execution.InterceptorKey interceptorKey = execution.InterceptorKey.INSTANCE;
                    Interceptor interceptor = (Interceptor) remaining.get(interceptorKey);
                    if (interceptor == null) {
                        // With no interceptor present, the new element and the remainder form one
                        // chain.
                        result = new execution.ContextChain(newElement, remaining);
                    } else {
                        // The interceptor is pulled out and put in the outer position. If nothing
                        // else is left, it is chained with the new element. Otherwise it wraps a
                        // chain of the new element and the rest.
                        execution.ExecutionContext withoutInterceptor = remaining.without(interceptorKey);
                        if (withoutInterceptor == empty) {
                            result = new execution.ContextChain(interceptor, result);
                        } else {
                            result = new execution.ContextChain(interceptor, new execution.ContextChain(newElement, withoutInterceptor));
                        }
                    }
                }
                return result;
        }
    }
}
