/*
 * Concrete database object for min-length property validations; the constructor only calls the
 * superclass, so all database behaviour comes from
 * MinLengthPropertyValidationDatabaseObjectAbstract.
 */
package klass.model.meta.domain;

//---------------------------------------------------------------------------------------------------
// File: klass.model.meta.domain.MinLengthPropertyValidationDatabaseObject.
//---------------------------------------------------------------------------------------------------

public class MinLengthPropertyValidationDatabaseObject extends MinLengthPropertyValidationDatabaseObjectAbstract
{

    public MinLengthPropertyValidationDatabaseObject()
    {
        super();
    }

}
