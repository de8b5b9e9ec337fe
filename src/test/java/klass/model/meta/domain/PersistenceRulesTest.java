/*
 * Checks the write rules of the domain objects. A setter refuses a value longer than its column
 * when it is called, before any insert. An insert refuses a duplicate primary key and keeps the
 * first row. An insert refuses a required attribute left null and stores none of the objects given
 * in the same call.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraBusinessException;
import com.gs.fw.common.mithra.MithraUniqueIndexViolationException;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.Models.element;
import static klass.model.meta.domain.Models.enumeration;
import static klass.model.meta.domain.Models.insert;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PersistenceRulesTest
{
    @BeforeEach
    void emptyDatabase()
    {
        MetaModelDatabase.reset();
    }

    @Test
    void valuesLongerThanTheirColumnAreRefusedWhenSet()
    {
        PackageableElement element = new PackageableElement();
        // A name of 256 characters is accepted and one of 257 refused, and the message names the
        // attribute and the limit.
        assertDoesNotThrow(() -> element.setName("n".repeat(256)));
        MithraBusinessException tooLong = assertThrows(MithraBusinessException.class, () -> element.setName("n".repeat(257)));
        assertTrue(tooLong.getMessage().contains("'name' cannot exceed maximum length of 256"));
        // The package name allows 100,000 characters and refuses 100,001.
        assertDoesNotThrow(() -> element.setPackageName("p".repeat(100_000)));
        assertThrows(MithraBusinessException.class, () -> element.setPackageName("p".repeat(100_001)));
        // A url of 8,193 characters is refused, while a url parameter type of 10,000 characters is
        // accepted.
        assertThrows(MithraBusinessException.class, () -> new Url().setUrl("/".repeat(8193)));
        assertDoesNotThrow(() -> new UrlParameter().setType("t".repeat(10_000)));
    }

    @Test
    void aDuplicatePrimaryKeyIsRefusedAndTheFirstRowStays()
    {
        insert(enumeration("Color", 1, "RED").getPackageableElementSuperClass());

        // A second element named Color has the same key as the enumeration's row, so the insert
        // fails on the unique index.
        assertThrows(MithraUniqueIndexViolationException.class, () -> insert(element("Color", 2)));
        assertEquals(1, PackageableElementFinder.findManyBypassCache(PackageableElementFinder.name().eq("Color")).size());
        // The row kept is the first one, with ordinal 1, not the refused one with ordinal 2.
        assertEquals(1, PackageableElementFinder.findByPrimaryKey("Color").getOrdinal());
    }

    @Test
    void aRequiredAttributeLeftNullIsRefusedAtInsertAndNothingOfTheTransactionIsStored()
    {
        PackageableElement withoutPackage = element("Car", 2);
        // The package name is cleared so that the required packageName is null when the insert
        // runs.
        withoutPackage.setPackageName(null);

        Enumeration color = enumeration("Color", 1, "RED");

        MithraBusinessException refused = assertThrows(MithraBusinessException.class,
                () -> insert(withoutPackage, color.getPackageableElementSuperClass()));
        assertTrue(refused.getMessage().contains("'packageName' must not be null"));
        assertTrue(PackageableElementFinder.findManyBypassCache(PackageableElementFinder.all()).isEmpty());
        // The enumeration's literal RED is not stored either, so the whole batch is undone, not
        // only the failing row.
        assertTrue(EnumerationLiteralFinder.findManyBypassCache(EnumerationLiteralFinder.all()).isEmpty());
    }
}
