/*
 * Checks MergeFunction's kinds one by one: kind 8 copies a record with a new id, kind 9 joins
 * names into text, and kind -1 merges an element into an ExecutionContext. The elements here are
 * keyed by their key field and named by toString. That lets the tests put two elements under one
 * key and see the later one replace the earlier.
 */
package app.contacts.ops;

import execution.ContextChain;
import execution.ContextElement;
import execution.EmptyContext;
import execution.ExecutionContext;
import execution.Interceptor;

import mapping.TypeAndLabel;

import model.PhoneRecord;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class MergeFunctionTest {
    /** An element under its own key, named for the text join. */
    static final class Element implements ContextElement {
        final String key;
        final String name;

        Element(String key, String name) {
            this.key = key;
            this.name = name;
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * An Interceptor with no members of its own, used only to see where the chain places it.
     */
    static final class Logging implements Interceptor {
    }

    static ExecutionContext merge(ExecutionContext context, ContextElement element) {
        // Kind -1 adds the element to the context and returns the merged ExecutionContext.
        return (ExecutionContext) new MergeFunction(-1).invoke(context, element);
    }

    @Test
    public void copyKindsGiveTheRecordWithTheIdAndNothingElseChanged() {
        TypeAndLabel mobile = new TypeAndLabel("mobile", null);
        PhoneRecord copy = (PhoneRecord) new MergeFunction(8).invoke(new PhoneRecord("555", true, mobile, null), 12L);
        // The Long id 12 comes back as the text "12" in the new reference, and the other fields
        // are untouched.
        assertEquals("12", copy.reference.dataId);
        assertEquals("555", copy.number);
        assertEquals(true, copy.isPrimary);
        assertSame(mobile, copy.typeAndLabel);
    }

    @Test
    public void kindNineJoinsTextWithCommas() {
        MergeFunction join = new MergeFunction(9);
        Object once = join.invoke("", new Element("a", "A"));
        // Joining onto empty text gives the name alone, with no leading comma.
        assertEquals("A", once);
        assertEquals("A, B", join.invoke(once, new Element("b", "B")));
    }

    @Test
    public void mergingReplacesAnElementUnderTheSameKey() {
        Element a = new Element("a", "A");
        Element b = new Element("b", "B");
        Element newerA = new Element("a", "A2");
        ExecutionContext context = merge(merge(merge(EmptyContext.INSTANCE, a), b), newerA);
        assertSame(newerA, context.get("a"));
        assertSame(b, context.get("b"));
        // A context left with one element is that element itself, and removing an absent key
        // leaves it as it is.
        assertSame(b, context.without("a").without("a"));
        assertSame(EmptyContext.INSTANCE, context.without("a").without("b"));
    }

    @Test
    public void anInterceptorStaysOutermost() {
        Logging interceptor = new Logging();
        Element a = new Element("a", "A");
        Element b = new Element("b", "B");
        ContextChain context = (ContextChain) merge(merge(merge(EmptyContext.INSTANCE, interceptor), a), b);
        // Whatever was merged after it, the interceptor is the chain's head element, and the rest
        // holds the other elements without it.
        assertSame(interceptor, context.element);
        assertSame(b, context.rest.get("b"));
        assertSame(a, context.rest.get("a"));
        assertNull(context.rest.get(execution.InterceptorKey.INSTANCE));
    }
}
