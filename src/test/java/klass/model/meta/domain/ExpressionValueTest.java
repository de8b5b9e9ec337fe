/*
 * Builds a model with Person, Car, a PersonHasCars association and one parameter, then stores one
 * expression value of each kind: a user literal, a null literal, two variable references, a
 * this-path and a type-path. It then clears the caches and finds each value through the generic
 * finder and the subclass finders, checking the navigation down and back up. It also checks the
 * reverse relations on classes, the property, association ends and the parameter. Finally it
 * cascade-deletes every value and checks that each subclass and mapping table is empty, while the
 * parameter, classes, property and ends it referred to remain.
 */
package klass.model.meta.domain;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.AssociationModels.allCriteria;
import static klass.model.meta.domain.AssociationModels.association;
import static klass.model.meta.domain.AssociationModels.associationEnd;
import static klass.model.meta.domain.AssociationModels.elementOf;
import static klass.model.meta.domain.AssociationModels.thisPath;
import static klass.model.meta.domain.AssociationModels.through;
import static klass.model.meta.domain.AssociationModels.typePath;
import static klass.model.meta.domain.Models.insert;
import static klass.model.meta.domain.Models.klass;
import static klass.model.meta.domain.Models.primitiveProperty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExpressionValueTest
{
    @BeforeEach
    void emptyDatabase()
    {
        // Each test starts from empty tables and caches, so ids and counts below do not depend on
        // other tests.
        MetaModelDatabase.reset();
    }

    @Test
    void expressionValuesOfEachKindAreStoredReachedThroughTheirSubClassesAndCascadeDeleted()
    {
        Klass person = klass("Person", 1);
        primitiveProperty(person.getClassifierSuperClass(), "name", 1, "String");
        Klass car = klass("Car", 2);
        // The criteria and the parameter are inserted first because their generated ids are read
        // later. The association takes criteria.getId() and each variable reference copies
        // make.getId().
        Criteria criteria = allCriteria();
        Parameter make = new Parameter();
        make.setName("make");
        make.setOrdinal(1);
        make.setMultiplicity("1..1");
        // The primitive subclass is stored with the parameter by cascadeInsert and checked at the
        // back-link further down.
        make.setPrimitiveParameterSubClass(new PrimitiveParameter());
        MetaModelDatabase.inTransaction(() ->
        {
            criteria.cascadeInsert();
            make.cascadeInsert();
        });
        Association association = association("PersonHasCars", 3, criteria.getId());
        // Ends are keyed by owning class and name: (Person, cars) has result type Car and (Car,
        // owner) has result type Person.
        associationEnd(association, "Person", "cars", "Car", "source", "0..*", 1);
        associationEnd(association, "Car", "owner", "Person", "target", "1..1", 2);
        insert(elementOf(person), elementOf(car), association.getPackageableElementSuperClass());

        ExpressionValue userLiteral = new ExpressionValue();
        userLiteral.setUserLiteralSubClass(new UserLiteral());
        ExpressionValue nullLiteral = new ExpressionValue();
        nullLiteral.setNullLiteralSubClass(new NullLiteral());
        // Two references to one parameter let the parameter's reverse relation be checked for
        // holding both.
        ExpressionValue firstReference = variableReference(make);
        ExpressionValue secondReference = variableReference(make);
        // this.cars.owner.name, its association ends inserted against the order of their ordinals and keys
        ExpressionValue thisPath = thisPath("Person", "Person", "name");
        // owner (ordinal 2) is added before cars (ordinal 1); the mapping list asserted later
        // comes back as cars, owner, so it follows the ordinals.
        through(thisPath, "Car", "owner", 2);
        through(thisPath, "Person", "cars", 1);
        // Car.owner.name
        ExpressionValue typePath = typePath("Car", "Person", "name");
        through(typePath, "Car", "owner", 1);
        List<ExpressionValue> values = List.of(userLiteral, nullLiteral, firstReference, secondReference, thisPath, typePath);
        // All six values go in one transaction; clearing the caches afterwards makes the finds
        // below read rows back from the database.
        MetaModelDatabase.inTransaction(() -> values.forEach(ExpressionValue::cascadeInsert));
        MetaModelDatabase.clearCaches();

        // The ids come from one sequence, in the order of insertion, whatever the kind of value.
        List<Long> ids = values.stream().map(ExpressionValue::getId).toList();
        // Sorting and removing duplicates leaves the list unchanged only if the ids are unique and
        // strictly increasing in insertion order.
        assertEquals(ids.stream().sorted().distinct().toList(), ids);

        ExpressionValue foundUserLiteral = ExpressionValueFinder.findByPrimaryKey(userLiteral.getId());
        // assertSame checks object identity: going down to the subclass and back up yields the
        // very instance that was found.
        assertSame(foundUserLiteral, foundUserLiteral.getUserLiteralSubClass().getExpressionValueSuperClass());
        assertNull(foundUserLiteral.getNullLiteralSubClass());
        // The null literal is found through its own finder; its superclass has the same id,
        // showing that subclass and superclass share the key.
        ExpressionValue foundNullLiteral = NullLiteralFinder.findByPrimaryKey(nullLiteral.getId()).getExpressionValueSuperClass();
        assertEquals(nullLiteral.getId(), foundNullLiteral.getId());
        assertNull(foundNullLiteral.getUserLiteralSubClass());
        assertNull(foundNullLiteral.getMemberReferencePathSubClass());

        VariableReference foundReference = ExpressionValueFinder.findByPrimaryKey(secondReference.getId()).getVariableReferenceSubClass();
        assertEquals(secondReference.getId(), foundReference.getExpressionValueSuperClass().getId());
        Parameter foundMake = foundReference.getParameter();
        assertEquals(List.of(make.getId(), "make", 1, "1..1"), List.of(foundMake.getId(), foundMake.getName(), foundMake.getOrdinal(),
                foundMake.getMultiplicity()));
        assertSame(foundMake, foundMake.getPrimitiveParameterSubClass().getParameterSuperClass());
        // The reverse relation has no asserted order, so the ids are sorted before comparing.
        assertEquals(List.of(firstReference.getId(), secondReference.getId()), foundMake.getVariableReferences().asEcList()
                .collect(VariableReference::getId).sortThis());

        MemberReferencePath foundThisPath = ExpressionValueFinder.findByPrimaryKey(thisPath.getId()).getMemberReferencePathSubClass();
        assertEquals(thisPath.getId(), foundThisPath.getId());
        assertSame(foundThisPath, foundThisPath.getThisMemberReferencePathSubClass().getMemberReferencePathSuperClass());
        assertNull(foundThisPath.getTypeMemberReferencePathSubClass());
        assertEquals("Person", foundThisPath.getKlass().getName());
        // The path's data type property is checked by its owning classifier and name, here Person
        // and name.
        assertEquals(List.of("Person", "name"), List.of(foundThisPath.getDataTypeProperty().getOwningClassifier().getName(),
                foundThisPath.getDataTypeProperty().getName()));
        MemberReferencePathAssociationEndMappingList mappings = foundThisPath.getAssociationEnds();
        assertEquals(List.of("cars", "owner"), mappings.asEcList().collect(mapping -> mapping.getAssociationEnd().getName()));
        // The result types follow the path: cars leads to Car, and owner leads back to Person.
        assertEquals(List.of("Car", "Person"), mappings.asEcList().collect(mapping -> mapping.getAssociationEnd().getResultType().getName()));
        assertEquals(List.of(1, 2), mappings.asEcList().collect(MemberReferencePathAssociationEndMapping::getOrdinal));
        assertTrue(mappings.asEcList().allSatisfy(mapping -> mapping.getMemberReferencePath() == foundThisPath));

        MemberReferencePath foundTypePath = TypeMemberReferencePathFinder.findByPrimaryKey(typePath.getId()).getMemberReferencePathSuperClass();
        // For the type-path the class is Car, where the path starts, while the property class name
        // and name point at Person.name.
        assertEquals(List.of("Car", "Person", "name"), List.of(foundTypePath.getKlass().getName(), foundTypePath.getPropertyClassName(),
                foundTypePath.getPropertyName()));
        assertNull(foundTypePath.getThisMemberReferencePathSubClass());
        assertEquals(List.of("owner"), foundTypePath.getAssociationEnds().asEcList().collect(mapping -> mapping.getAssociationEnd().getName()));

        // Each class lists only the paths that start at it: Person the this-path, Car the
        // type-path.
        assertEquals(List.of(thisPath.getId()), KlassFinder.findByPrimaryKey("Person").getMemberReferencePaths().asEcList().collect(MemberReferencePath::getId));
        assertEquals(List.of(typePath.getId()), KlassFinder.findByPrimaryKey("Car").getMemberReferencePaths().asEcList().collect(MemberReferencePath::getId));
        // Both paths end at Person.name, and both pass through (Car, owner), but only the
        // this-path passes through (Person, cars).
        assertEquals(List.of(thisPath.getId(), typePath.getId()), DataTypePropertyFinder.findByPrimaryKey("Person", "name").getMemberReferencePaths()
                .asEcList().collect(MemberReferencePath::getId).sortThis());
        assertEquals(List.of(thisPath.getId(), typePath.getId()), AssociationEndFinder.findByPrimaryKey("Car", "owner").getMemberReferencePaths()
                .asEcList().collect(MemberReferencePathAssociationEndMapping::getMemberReferencePathId).sortThis());
        assertEquals(List.of(thisPath.getId()), AssociationEndFinder.findByPrimaryKey("Person", "cars").getMemberReferencePaths()
                .asEcList().collect(mapping -> mapping.getMemberReferencePath().getId()));

        // One cascadeDeleteAll over every stored value must also reach the subclass rows and the
        // association-end mappings.
        MetaModelDatabase.inTransaction(() -> ExpressionValueFinder.findMany(ExpressionValueFinder.all()).cascadeDeleteAll());
        // The bypass-cache finders read the tables directly, so deleted rows cannot be served from
        // a cache.
        assertTrue(ExpressionValueFinder.findManyBypassCache(ExpressionValueFinder.all()).isEmpty());
        assertTrue(UserLiteralFinder.findManyBypassCache(UserLiteralFinder.all()).isEmpty());
        assertTrue(NullLiteralFinder.findManyBypassCache(NullLiteralFinder.all()).isEmpty());
        assertTrue(VariableReferenceFinder.findManyBypassCache(VariableReferenceFinder.all()).isEmpty());
        assertTrue(MemberReferencePathFinder.findManyBypassCache(MemberReferencePathFinder.all()).isEmpty());
        assertTrue(ThisMemberReferencePathFinder.findManyBypassCache(ThisMemberReferencePathFinder.all()).isEmpty());
        assertTrue(TypeMemberReferencePathFinder.findManyBypassCache(TypeMemberReferencePathFinder.all()).isEmpty());
        assertTrue(MemberReferencePathAssociationEndMappingFinder.findManyBypassCache(MemberReferencePathAssociationEndMappingFinder.all()).isEmpty());
        // Not owned by the values: the parameter referred to, the classes, their property and the association ends remain.
        assertEquals(1, ParameterFinder.findManyBypassCache(ParameterFinder.all()).size());
        assertEquals(1, PrimitiveParameterFinder.findManyBypassCache(PrimitiveParameterFinder.all()).size());
        assertEquals(2, KlassFinder.findManyBypassCache(KlassFinder.all()).size());
        assertEquals(1, DataTypePropertyFinder.findManyBypassCache(DataTypePropertyFinder.all()).size());
        assertEquals(2, AssociationEndFinder.findManyBypassCache(AssociationEndFinder.all()).size());
    }

    /**
     * The reference is linked only by parameter id, so the parameter must already be inserted; an
     * unsaved parameter has no id to copy yet.
     */
    private static ExpressionValue variableReference(Parameter parameter)
    {
        VariableReference reference = new VariableReference();
        reference.setParameterId(parameter.getId());
        ExpressionValue value = new ExpressionValue();
        value.setVariableReferenceSubClass(reference);
        return value;
    }
}
