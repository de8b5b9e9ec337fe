/*
 * Concrete database object whose constructor only calls the abstract parent's.
 */
package klass.model.meta.domain;

public class AssociationEndOrderByDatabaseObject extends AssociationEndOrderByDatabaseObjectAbstract
{
    public AssociationEndOrderByDatabaseObject()
    {
        super();
    }

}
