/*
 * Builds unsaved association, criteria and member-reference-path objects and wires each to its
 * super-class or owner, so the tests can store them with one insert. association and
 * associationEnd build an association and its ends. thisPath and typePath share path, which gives
 * each path an expression value as its super-class. through then appends association-end steps to
 * such a path. Nothing here writes to the database; the caller inserts the returned objects, and
 * must insert paths and criteria before anything that refers to their ids.
 */
package klass.model.meta.domain;

import static klass.model.meta.domain.Models.element;

/** Builds associations, member reference paths and expression values in memory, for the tests of those parts. */
final class AssociationModels
{
    private AssociationModels()
    {
    }

    /**
     * Walks up two super-class links, from the class to its classifier and on to the element,
     * which is what the tests pass to insert.
     */
    static PackageableElement elementOf(Klass klass)
    {
        return klass.getClassifierSuperClass().getPackageableElementSuperClass();
    }

    /**
     * The association hangs under the element built by Models.element, so inserting that element
     * carries the association. criteriaId is stored as given, so the caller must insert the
     * criteria first to have an id to pass.
     */
    static Association association(String name, int ordinal, long criteriaId)
    {
        Association association = new Association();
        association.setCriteriaId(criteriaId);
        element(name, ordinal).setAssociationSubClass(association);
        return association;
    }

    /**
     * Adding the end to the association's list is what attaches it to the association. The end is
     * stored when the association is inserted, not here.
     */
    static AssociationEnd associationEnd(Association association, String owningClassName, String name, String resultTypeName,
            String direction, String multiplicity, int ordinal)
    {
        AssociationEnd end = new AssociationEnd();
        end.setOwningClassName(owningClassName);
        end.setName(name);
        end.setResultTypeName(resultTypeName);
        end.setDirection(direction);
        end.setMultiplicity(multiplicity);
        end.setOrdinal(ordinal);
        association.getAssociationEnds().add(end);
        return end;
    }

    /** A criteria that holds for every object, inserted with {@code cascadeInsert()} by the caller. */
    static Criteria allCriteria()
    {
        Criteria criteria = new Criteria();
        criteria.setAllCriteriaSubClass(new AllCriteria());
        return criteria;
    }

    /** {@code this.<association ends...>.propertyName} from class {@code className}; insert the returned expression value. */
    static ExpressionValue thisPath(String className, String propertyClassName, String propertyName)
    {
        MemberReferencePath path = path(className, propertyClassName, propertyName);
        path.setThisMemberReferencePathSubClass(new ThisMemberReferencePath());
        return path.getExpressionValueSuperClass();
    }

    /** {@code ClassName.<association ends...>.propertyName}; insert the returned expression value. */
    static ExpressionValue typePath(String className, String propertyClassName, String propertyName)
    {
        MemberReferencePath path = path(className, propertyClassName, propertyName);
        path.setTypeMemberReferencePathSubClass(new TypeMemberReferencePath());
        return path.getExpressionValueSuperClass();
    }

    /**
     * Only thisPath and typePath call this; each then sets the kind of path.
     */
    private static MemberReferencePath path(String className, String propertyClassName, String propertyName)
    {
        MemberReferencePath path = new MemberReferencePath();
        path.setClassName(className);
        path.setPropertyClassName(propertyClassName);
        path.setPropertyName(propertyName);
        // The new expression value is kept only through the path's super-class link. thisPath and
        // typePath read it back from there to return it.
        new ExpressionValue().setMemberReferencePathSubClass(path);
        return path;
    }

    /**
     * Expects an expression value whose member-reference-path sub-class is set, as thisPath and
     * typePath return. Each call appends one step, with the ordinal fixing its place among the
     * path's association ends.
     */
    static void through(ExpressionValue path, String associationOwningClassName, String associationEndName, int ordinal)
    {
        MemberReferencePathAssociationEndMapping mapping = new MemberReferencePathAssociationEndMapping();
        mapping.setAssociationOwningClassName(associationOwningClassName);
        mapping.setAssociationEndName(associationEndName);
        mapping.setOrdinal(ordinal);
        path.getMemberReferencePathSubClass().getAssociationEnds().add(mapping);
    }
}
