/*
 * Adds nothing; its behavior comes entirely from ClassifierInterfaceMappingDatabaseObjectAbstract.
 */
package klass.model.meta.domain;

public class ClassifierInterfaceMappingDatabaseObject extends ClassifierInterfaceMappingDatabaseObjectAbstract
{
}
