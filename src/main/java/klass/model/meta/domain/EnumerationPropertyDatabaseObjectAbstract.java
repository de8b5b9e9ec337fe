/*
 * Maps rows of the ENUMERATION_PROPERTY table to EnumerationPropertyData and EnumerationProperty
 * objects for the Mithra runtime. It builds the full or partial cache and initialises the finder's
 * portal, reads JDBC result rows into data objects, binds data into insert and primary-key
 * statements, and resolves schema and table names. The key is CLASSIFIER_NAME then NAME, and
 * ENUMERATION_NAME is the one non-key column; every reader and binder relies on that column order.
 * setConnectionManager must run before the database type, time zone, identifier, connection or
 * bulk loader methods, which read the manager without a null check, while the schema and partition
 * managers are optional.
 */
package klass.model.meta.domain;

import com.gs.fw.common.mithra.MithraDataObject;
import com.gs.fw.common.mithra.MithraObject;
import com.gs.fw.common.mithra.MithraObjectFactory;
import com.gs.fw.common.mithra.MithraObjectPortal;
import com.gs.fw.common.mithra.MithraTransactionalDatabaseObject;
import com.gs.fw.common.mithra.cache.Cache;
import com.gs.fw.common.mithra.cache.FullNonDatedCache;
import com.gs.fw.common.mithra.cache.FullNonDatedTransactionalCache;
import com.gs.fw.common.mithra.cache.NonTransactionalUnderlyingObjectGetter;
import com.gs.fw.common.mithra.cache.PartialNonDatedCache;
import com.gs.fw.common.mithra.cache.PartialNonDatedTransactionalCache;
import com.gs.fw.common.mithra.connectionmanager.ConnectionManagerWrapper;
import com.gs.fw.common.mithra.connectionmanager.SchemaManager;
import com.gs.fw.common.mithra.connectionmanager.SourcelessConnectionManager;
import com.gs.fw.common.mithra.connectionmanager.TablePartitionManager;
import com.gs.fw.common.mithra.database.MithraAbstractTransactionalDatabaseObject;
import com.gs.fw.common.mithra.databasetype.DatabaseType;
import com.gs.fw.common.mithra.finder.MapperStackImpl;
import com.gs.fw.common.mithra.finder.RelatedFinder;
import com.gs.fw.common.mithra.finder.SqlQuery;
import com.gs.fw.common.mithra.util.MithraConfigurationManager;

import java.io.IOException;
import java.io.ObjectInput;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TimeZone;

public abstract class EnumerationPropertyDatabaseObjectAbstract
extends MithraAbstractTransactionalDatabaseObject
implements MithraTransactionalDatabaseObject, MithraObjectFactory
{
/**
 * Null until setConnectionManager assigns it.
 */
private SourcelessConnectionManager connectionManager;
/**
 * Optional; while null, getSchemaGenericSource falls back to the default schema.
 */
private SchemaManager schemaManager;
/**
 * Optional; while null, getEnumerationPropertyTableName returns the default table name unchanged.
 */
private TablePartitionManager tablePartitionManager;

protected EnumerationPropertyDatabaseObjectAbstract()
{
// The four SQL fragments passed here hold the same text as the COL_LIST_WITHOUT_PK,
// COL_LIST_WITHOUT_PK_WITH_ALIAS, PK_WITH_ALIAS and PK_INDEX_COLS constants at the end of the
// class.
super("EnumerationProperty","klass.model.meta.domain.EnumerationPropertyFinder",
3,
3,
"\"ENUMERATION_NAME\"",
"t0.\"ENUMERATION_NAME\"",
false,false,false,
"t0.\"CLASSIFIER_NAME\" = ? AND t0.\"NAME\" = ?",
"\"CLASSIFIER_NAME\",\"NAME\"");
}

public MithraObjectPortal getMithraObjectPortal()
{
    return EnumerationPropertyFinder.getMithraObjectPortal();
}

public RelatedFinder getFinder()
{
    return EnumerationPropertyFinder.getFinderInstance();
}

public static EnumerationPropertyData allocateOnHeapData()
{
  return new EnumerationPropertyData();
}

public static EnumerationPropertyData allocateOffHeapData()
{
  // There is no off-heap data class, so any configuration that asks for off-heap storage fails
  // here at run time.
  throw new RuntimeException("no off heap implementation");
}

public MithraDataObject deserializeFullData(ObjectInput in) throws IOException, ClassNotFoundException
{
  MithraDataObject data = new EnumerationPropertyData();
  data.zDeserializeFullData(in);
  return data;
}

public MithraObject deserializeForRefresh(ObjectInput in) throws IOException, ClassNotFoundException
{
  EnumerationPropertyData data = new EnumerationPropertyData();
  // Only classifierName and name are read, so the object returned by createObject carries the key
  // and a null enumerationName.
  data.zDeserializePrimaryKey(in);
  return createObject(data);
}

public Cache instantiateFullCache(MithraConfigurationManager.Config config)
{
  Cache cache;
  // Transactional and non-transactional caches are both keyed by the finder's primary key
  // attributes; the configuration alone picks between them.
  if (config.isParticipatingInTx())
  {
    cache = new FullNonDatedTransactionalCache(EnumerationPropertyFinder.getPrimaryKeyAttributes(), this, EnumerationPropertyFinder.getImmutableAttributes());
  }
  else
  {
    cache = new FullNonDatedCache(EnumerationPropertyFinder.getPrimaryKeyAttributes(), this, EnumerationPropertyFinder.getImmutableAttributes(), new NonTransactionalUnderlyingObjectGetter());
  }
  // The portal is initialised after the cache exists because the cache is handed to it.
  initPortal(cache, config);
  return cache;
}

public Cache instantiatePartialCache(MithraConfigurationManager.Config config)
{
  Cache cache;
  if (config.isParticipatingInTx())
  {
    // Unlike the full cache, the partial cache also takes the object and relationship time-to-live
    // values from the configuration.
    cache = new PartialNonDatedTransactionalCache(EnumerationPropertyFinder.getPrimaryKeyAttributes(), this, EnumerationPropertyFinder.getImmutableAttributes(), config.getCacheTimeToLive(), config.getRelationshipCacheTimeToLive());
  }
  else
  {
    cache = new PartialNonDatedCache(EnumerationPropertyFinder.getPrimaryKeyAttributes(), this, EnumerationPropertyFinder.getImmutableAttributes(), new NonTransactionalUnderlyingObjectGetter(),
        config.getCacheTimeToLive(), config.getRelationshipCacheTimeToLive());
  }
  initPortal(cache, config);
  return cache;
}

/**
 * A three-tier client gets a client portal, any other setup the normal portal, and
 * EnumerationProperty is then configured for the same transactional mode that picked the cache
 * type.
 */
private void initPortal(Cache cache, MithraConfigurationManager.Config config)
{
  if (config.isThreeTierClient())
  {
    EnumerationPropertyFinder.initializeClientPortal(this,cache,config);
  }
  else
  {
    EnumerationPropertyFinder.initializePortal(this,cache,config);
  }
  if (config.isParticipatingInTx())
    EnumerationProperty.zConfigFullTx();
  else
    EnumerationProperty.zConfigNonTx();
}

public java.util.List getSimulatedSequenceInitValues() { return null;}

/**
 * This method and the next two always return null, and each GenericSource method below ignores its
 * source argument.
 */
public Object getSourceAttributeValueForSelectedObjectGeneric(SqlQuery query, int queryNumber)
{

return null;
}

public Object getSourceAttributeValueFromObjectGeneric(MithraDataObject object)
{

return null;
}

public Object getSourceAttributeValueGeneric(SqlQuery query, MapperStackImpl mapperStack, int queryNumber)
{

return null;
}

public String getDatabaseIdentifierGenericSource(Object source)
{
    return connectionManager.getDatabaseIdentifier();

}

public com.gs.fw.common.mithra.databasetype.DatabaseType getDatabaseTypeGenericSource(Object source)
{
    return connectionManager.getDatabaseType();

}

public java.util.TimeZone getDatabaseTimeZoneGenericSource(Object source)
{
    return this.getDatabaseTimeZone();

}

public java.sql.Connection getConnectionGenericSource(Object source)
{
    // Uses the wrapper stored by setConnectionManager.
    return this.connectionManagerWrapper.getConnection();

}

public com.gs.fw.common.mithra.bulkloader.BulkLoader createBulkLoaderGenericSource(Object source) throws com.gs.fw.common.mithra.bulkloader.BulkLoaderException
{
    return connectionManager.createBulkLoader();

}

public MithraDataObject inflateDataGenericSource(java.sql.ResultSet rs, Object source, com.gs.fw.common.mithra.databasetype.DatabaseType dt) throws java.sql.SQLException
{
    return inflateEnumerationPropertyData(rs, dt);

}

public void inflateNonPkDataGenericSource(MithraDataObject data, java.sql.ResultSet rs, Object source, com.gs.fw.common.mithra.databasetype.DatabaseType dt) throws java.sql.SQLException
{
    // Reads ENUMERATION_NAME from column 1, so the result set here must hold the non-key column
    // first, unlike a full row where it sits at column 3.
    inflateNonPkEnumerationPropertyData(1, (EnumerationPropertyData) data, rs, dt);

}

public MithraDataObject inflatePkDataGenericSource(java.sql.ResultSet rs, Object source, com.gs.fw.common.mithra.databasetype.DatabaseType dt) throws java.sql.SQLException
{
    return inflateEnumerationPropertyPkData(rs, dt);

}

public String getSchemaGenericSource(Object source)
{
    // The schema manager receives the default schema and returns the one to use.
    if (schemaManager != null) return schemaManager.getSchema(getDefaultSchema());
    return getDefaultSchema();

}

public String getTableNameGenericSource(Object source) throws com.gs.fw.common.mithra.MithraDatabaseException
{
    return getEnumerationPropertyTableName();

}

public String getEnumerationPropertyTableName() throws com.gs.fw.common.mithra.MithraDatabaseException
{
    // The partition manager receives "\"ENUMERATION_PROPERTY\"" and may return a different table
    // name.
    if (tablePartitionManager != null) return tablePartitionManager.getTableName(getDefaultTableName());
    return getDefaultTableName();

}

public void setPrimaryKeyAttributes(PreparedStatement stm, int pos, MithraDataObject dataObj, TimeZone databaseTimeZone, DatabaseType dt)
throws SQLException
{
  EnumerationPropertyData data = (EnumerationPropertyData) dataObj;

  TimeZone conversionTimeZone = null;
// Binds classifierName at pos and name at pos + 1, matching the order CLASSIFIER_NAME then NAME in
// getPrimaryKeyWhereSql.
stm.setString(pos++, data.getClassifierName());
stm.setString(pos++, data.getName());
}

// returns the index of the optimistic lock value
public int setPrimaryKeyAttributesWithoutOptimistic(PreparedStatement stm, int pos, MithraDataObject dataObj, TimeZone databaseTimeZone, DatabaseType dt)
throws SQLException
{
setPrimaryKeyAttributes(stm, pos, dataObj, databaseTimeZone, dt);
// -1 tells the caller there is no optimistic lock value to bind, matching the empty
// getOptimisticLockingWhereSql.
return -1;
}

public String getPrimaryKeyWhereSql()
{
return ""
+"\"CLASSIFIER_NAME\" = ? AND \"NAME\" = ?";
}
public String getPrimaryKeyWhereSqlWithNullableAttribute(MithraDataObject dataObj)
{
        return "";
}
public String getPrimaryKeyWhereSqlWithNullableAttributeWithDefaultAlias(MithraDataObject dataObj)
{
        return "";
}
public String getColumnListWithPk(String databaseAlias)
{
// Alias "t0" returns a constant string; another alias such as "t1" builds
// t1."CLASSIFIER_NAME",t1."NAME",t1."ENUMERATION_NAME" in the same key-first order.
if(databaseAlias.equals("t0"))
{
return "t0.\"CLASSIFIER_NAME\",t0.\"NAME\",t0.\"ENUMERATION_NAME\"";
}
// (alias length + 15) * 3 is only an initial capacity; StringBuffer grows if the text is longer.
StringBuffer result = new StringBuffer((databaseAlias.length()+15)*3);
result.append(databaseAlias).append(".").append("\"CLASSIFIER_NAME\"");
result.append(",").append(databaseAlias).append(".").append("\"NAME\"");
result.append(",").append(databaseAlias).append(".").append("\"ENUMERATION_NAME\"");
return result.toString();
}

public Object getConnectionManager()
{
return connectionManager;
}

public void setConnectionManager(Object connectionManager, ConnectionManagerWrapper wrapper)
{
// An object that is not a SourcelessConnectionManager makes this cast throw ClassCastException.
this.connectionManager = (SourcelessConnectionManager)connectionManager;
this.connectionManagerWrapper = wrapper;
}

public EnumerationPropertyData inflateEnumerationPropertyData(ResultSet rs, DatabaseType dt)
throws SQLException
{
EnumerationPropertyData data = inflateEnumerationPropertyPkData(rs, dt);
// Starts at column 3 because the two key columns fill columns 1 and 2, the order
// getColumnListWithPk writes.
inflateNonPkEnumerationPropertyData(3, data, rs, dt);
return data;
}

public EnumerationPropertyData inflateEnumerationPropertyPkData(ResultSet rs, DatabaseType dt)
throws SQLException
{
EnumerationPropertyData data = new EnumerationPropertyData();
// Key columns are read from positions 1 and 2, so the query must select CLASSIFIER_NAME and NAME
// first.
int pos = 1;
data.setClassifierName(rs.getString(pos++));
data.setName(rs.getString(pos++));return data;
}

public void inflateNonPkEnumerationPropertyData(int pos, EnumerationPropertyData data, ResultSet rs, DatabaseType dt)
throws SQLException
{
data.setEnumerationName(rs.getString(pos++));
}

public DatabaseType getDatabaseType()
{
return connectionManager.getDatabaseType();
}

public java.util.TimeZone getDatabaseTimeZone()
{
return connectionManager.getDatabaseTimeZone();
}

protected String getSchema()
{
return this.getSchemaGenericSource(null);
}

public void setSchemaManager(Object schemaManager)
{
    if (schemaManager instanceof SchemaManager)
    {
      this.schemaManager = (SchemaManager) schemaManager;
      return;
    }
    // A null argument fails the instanceof test and reaches getClass, so it raises
    // NullPointerException rather than IllegalArgumentException.
    throw new IllegalArgumentException("Schema manager class " + schemaManager.getClass().getName()
            + " does not implement SchemaManager.class");
}

public void setTablePartitionManager(Object tablePartitionManager)
{
    if (tablePartitionManager instanceof TablePartitionManager)
    {
      this.tablePartitionManager = (TablePartitionManager) tablePartitionManager;
      return;
    }
    // Same rule as setSchemaManager: a null argument raises NullPointerException here.
    throw new IllegalArgumentException("Table partition manager class " + tablePartitionManager.getClass().getName()
            + " does not implement TablePartitionManager.class");
}

public String getTableName()
{
// Returns the default name without consulting the partition manager, unlike
// getEnumerationPropertyTableName.
return getDefaultTableName();
}

public String getDefaultTableName()
{
return "\"ENUMERATION_PROPERTY\"";
}

public void setInsertAttributes(PreparedStatement stm, MithraDataObject dataObj, TimeZone databaseTimeZone, int pos, DatabaseType dt)
throws SQLException
{
EnumerationPropertyData data = (EnumerationPropertyData) dataObj;

TimeZone conversionTimeZone = null;
// All three attributes are required; a null value throws through throwNullAttribute before
// anything is bound, in the column order of getInsertFields.
if (data.isClassifierNameNull()) throwNullAttribute("classifierName");
        stm.setString(pos++, data.getClassifierName());
if (data.isNameNull()) throwNullAttribute("name");
        stm.setString(pos++, data.getName());
if (data.isEnumerationNameNull()) throwNullAttribute("enumerationName");
        stm.setString(pos++, data.getEnumerationName());
}

public String getInsertFields()
{
return ""
+"\"CLASSIFIER_NAME\",\"NAME\",\"ENUMERATION_NAME\"";
}

public String getInsertQuestionMarks()
{
// One placeholder for each of the three columns in getInsertFields.
return ""
+"?,?,?";
}

public String getOptimisticLockingWhereSql()
{
return "";
}

public MithraObject createObject(MithraDataObject newData)
{
EnumerationProperty newObject = new EnumerationProperty();
// The data must be an EnumerationPropertyData, or the cast throws ClassCastException.
newObject.zSetFromEnumerationPropertyData((EnumerationPropertyData)newData);
return newObject;
}

public String getPkColumnList(String databaseAlias)
{
// Same scheme as getColumnListWithPk, but only the two key columns.
if(databaseAlias.equals("t0"))
{
return "t0.\"CLASSIFIER_NAME\",t0.\"NAME\"";
}
// The capacity formula allows for three columns although only two are appended; it remains a size
// hint.
StringBuffer result = new StringBuffer((databaseAlias.length()+15)*3);
result.append(databaseAlias);
result.append(".");
result.append("\"CLASSIFIER_NAME\"");
result.append(",");
result.append(databaseAlias);
result.append(".");
result.append("\"NAME\"");
return result.toString();
}

/**
 * These constants are declared after the constructor that passes the same text; the compiler
 * inlines them wherever they are referenced, so their position in the class does not matter.
 */
private static final String COL_LIST_WITHOUT_PK = "\"ENUMERATION_NAME\"";
private static final String COL_LIST_WITHOUT_PK_WITH_ALIAS = "t0.\"ENUMERATION_NAME\"";
private static final String PK_WITH_ALIAS = "t0.\"CLASSIFIER_NAME\" = ? AND t0.\"NAME\" = ?";
private static final String PK_INDEX_COLS = "\"CLASSIFIER_NAME\",\"NAME\"";
}
