/*
 * Maps the PARAMETERIZED_PROPERTY_ORDERING table, keyed by OWNING_CLASS_NAME and NAME and holding
 * an int ORDINAL, onto ParameterizedPropertyOrderingData rows for the Mithra runtime. Cache
 * creation builds a full or partial cache, transactional or not, and then initPortal registers it
 * with ParameterizedPropertyOrderingFinder and sets the matching transaction mode on
 * ParameterizedPropertyOrdering. Reads fill data objects from JDBC result sets in the column order
 * given by getColumnListWithPk, and writes bind parameters in the order of getInsertFields and
 * getPrimaryKeyWhereSql. Connection, schema and table-partition managers are injected through
 * setters and change which database, schema and table name the SQL uses.
 */
package klass.model.meta.domain;

import java.util.List;

public abstract class ParameterizedPropertyOrderingDatabaseObjectAbstract extends com.gs.fw.common.mithra.database.MithraAbstractTransactionalDatabaseObject implements com.gs.fw.common.mithra.MithraTransactionalDatabaseObject, com.gs.fw.common.mithra.MithraObjectFactory
{
private com.gs.fw.common.mithra.connectionmanager.SourcelessConnectionManager connectionManager;
 private com.gs.fw.common.mithra.connectionmanager.SchemaManager schemaManager;
 private com.gs.fw.common.mithra.connectionmanager.TablePartitionManager tablePartitionManager;

protected ParameterizedPropertyOrderingDatabaseObjectAbstract() {
// Passes the table name, the finder class name and the column and key SQL fragments declared at
// the end of the class to the Mithra base class.
super("ParameterizedPropertyOrdering", "klass.model.meta.domain.ParameterizedPropertyOrderingFinder", 3, 3, COL_LIST_WITHOUT_PK, COL_LIST_WITHOUT_PK_WITH_ALIAS, false, false, false, PK_WITH_ALIAS, PK_INDEX_COLS);
}

public com.gs.fw.common.mithra.MithraObjectPortal getMithraObjectPortal(){
return ParameterizedPropertyOrderingFinder.getMithraObjectPortal();
}

public com.gs.fw.common.mithra.finder.RelatedFinder getFinder(){
return ParameterizedPropertyOrderingFinder.getFinderInstance();
}

public static ParameterizedPropertyOrderingData allocateOnHeapData()
{
   return new ParameterizedPropertyOrderingData();
}

/**
 * No off-heap storage exists for this type, so this always throws and callers must use
 * allocateOnHeapData.
 */
public static ParameterizedPropertyOrderingData allocateOffHeapData()
{
   throw new RuntimeException("no off heap implementation");
}

public com.gs.fw.common.mithra.MithraDataObject deserializeFullData(java.io.ObjectInput in) throws java.io.IOException, ClassNotFoundException
{
    com.gs.fw.common.mithra.MithraDataObject data = new ParameterizedPropertyOrderingData();
    data.zDeserializeFullData(in);
    return data;
}

/**
 * Only the primary key is read from the stream; the object built around it carries no ordinal
 * until it is refreshed.
 */
public com.gs.fw.common.mithra.MithraObject deserializeForRefresh(java.io.ObjectInput in) throws java.io.IOException, ClassNotFoundException
{
    ParameterizedPropertyOrderingData data = new ParameterizedPropertyOrderingData();
    data.zDeserializePrimaryKey(in);
    return createObject(data);
}

/**
 * A transactional full cache is chosen only when the config participates in transactions; either
 * way initPortal runs before the cache is returned, so the finder is wired to it at once.
 */
public com.gs.fw.common.mithra.cache.Cache instantiateFullCache(com.gs.fw.common.mithra.util.MithraConfigurationManager.Config config)
{
    com.gs.fw.common.mithra.cache.Cache cache;
    if (config.isParticipatingInTx())
    {
        cache = new com.gs.fw.common.mithra.cache.FullNonDatedTransactionalCache(ParameterizedPropertyOrderingFinder.getPrimaryKeyAttributes(), this, ParameterizedPropertyOrderingFinder.getImmutableAttributes());
    }
    else
    {
        cache = new com.gs.fw.common.mithra.cache.FullNonDatedCache(ParameterizedPropertyOrderingFinder.getPrimaryKeyAttributes(), this, ParameterizedPropertyOrderingFinder.getImmutableAttributes(), new com.gs.fw.common.mithra.cache.NonTransactionalUnderlyingObjectGetter());
    }
    initPortal(cache, config);
    return cache;
}

/**
 * Same choice as instantiateFullCache, but the partial caches also take the object and
 * relationship time-to-live values from the config.
 */
public com.gs.fw.common.mithra.cache.Cache instantiatePartialCache(com.gs.fw.common.mithra.util.MithraConfigurationManager.Config config)
{
    com.gs.fw.common.mithra.cache.Cache cache;
    if (config.isParticipatingInTx())
    {
        cache = new com.gs.fw.common.mithra.cache.PartialNonDatedTransactionalCache(ParameterizedPropertyOrderingFinder.getPrimaryKeyAttributes(), this, ParameterizedPropertyOrderingFinder.getImmutableAttributes(), config.getCacheTimeToLive(), config.getRelationshipCacheTimeToLive());
    }
    else
    {
        cache = new com.gs.fw.common.mithra.cache.PartialNonDatedCache(ParameterizedPropertyOrderingFinder.getPrimaryKeyAttributes(), this, ParameterizedPropertyOrderingFinder.getImmutableAttributes(), new com.gs.fw.common.mithra.cache.NonTransactionalUnderlyingObjectGetter(), config.getCacheTimeToLive(), config.getRelationshipCacheTimeToLive());
    }
    initPortal(cache, config);
    return cache;
}

/**
 * Three-tier clients get a client portal instead of a local one, and the domain class is switched
 * to full-transaction or non-transactional mode to match the cache just built.
 */
private void initPortal(com.gs.fw.common.mithra.cache.Cache cache, com.gs.fw.common.mithra.util.MithraConfigurationManager.Config config)
{
    if (config.isThreeTierClient())
    {
        ParameterizedPropertyOrderingFinder.initializeClientPortal(this, cache, config);
    }
    else
    {
        ParameterizedPropertyOrderingFinder.initializePortal(this, cache, config);
    }
    if (config.isParticipatingInTx())
    {
        ParameterizedPropertyOrdering.zConfigFullTx();
    }
    else
    {
        ParameterizedPropertyOrdering.zConfigNonTx();
    }
}

/**
 * This and the three methods below always return null; their source arguments are not used.
 */
public List getSimulatedSequenceInitValues()
{
    return null;
}

public Object getSourceAttributeValueForSelectedObjectGeneric(com.gs.fw.common.mithra.finder.SqlQuery query, int pos)
{
    return null;
}

public Object getSourceAttributeValueFromObjectGeneric(com.gs.fw.common.mithra.MithraDataObject obj)
{
    return null;
}

public Object getSourceAttributeValueGeneric(com.gs.fw.common.mithra.finder.SqlQuery query, com.gs.fw.common.mithra.finder.MapperStackImpl mapperStack, int pos)
{
    return null;
}

/**
 * Each generic-source method ignores the source argument and answers from the single connection
 * manager set by setConnectionManager, which must run first.
 */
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
    return getDatabaseTimeZone();
}

public java.sql.Connection getConnectionGenericSource(Object source)
{
    return connectionManagerWrapper.getConnection();
}

public com.gs.fw.common.mithra.bulkloader.BulkLoader createBulkLoaderGenericSource(Object source) throws com.gs.fw.common.mithra.bulkloader.BulkLoaderException
{
    return connectionManager.createBulkLoader();
}

public com.gs.fw.common.mithra.MithraDataObject inflateDataGenericSource(java.sql.ResultSet rs, Object source, com.gs.fw.common.mithra.databasetype.DatabaseType databaseType) throws java.sql.SQLException
{
    return inflateParameterizedPropertyOrderingData(rs, databaseType);
}

/**
 * Reads ordinal from column 1, so the result set passed here must hold the non-key column first,
 * unlike inflateParameterizedPropertyOrderingData, which starts it at column 3.
 */
public void inflateNonPkDataGenericSource(com.gs.fw.common.mithra.MithraDataObject data, java.sql.ResultSet rs, Object source, com.gs.fw.common.mithra.databasetype.DatabaseType databaseType) throws java.sql.SQLException
{
    inflateNonPkParameterizedPropertyOrderingData(1, (ParameterizedPropertyOrderingData) data, rs, databaseType);
}

public com.gs.fw.common.mithra.MithraDataObject inflatePkDataGenericSource(java.sql.ResultSet rs, Object source, com.gs.fw.common.mithra.databasetype.DatabaseType databaseType) throws java.sql.SQLException
{
    return inflateParameterizedPropertyOrderingPkData(rs, databaseType);
}

/**
 * A schema manager, if set, maps the default schema to the one actually used; otherwise the
 * default schema is returned unchanged.
 */
public String getSchemaGenericSource(Object source)
{
    if(schemaManager != null)
    {
        return schemaManager.getSchema(getDefaultSchema());
    }
    return this.getDefaultSchema();
}

public String getTableNameGenericSource(Object source) throws com.gs.fw.common.mithra.MithraDatabaseException
{
    return this.getParameterizedPropertyOrderingTableName();
}

/**
 * A table partition manager, if set, maps the quoted default table name to the one actually used;
 * without one the default name is used.
 */
public String getParameterizedPropertyOrderingTableName() throws com.gs.fw.common.mithra.MithraDatabaseException
{
    if(tablePartitionManager != null)
    {
        return tablePartitionManager.getTableName(getDefaultTableName());
    }
    return this.getDefaultTableName();
}

/**
 * Binds owningClassName then name, in the same order as the placeholders in getPrimaryKeyWhereSql,
 * advancing pos once per value.
 */
public void setPrimaryKeyAttributes(java.sql.PreparedStatement stm, int pos, com.gs.fw.common.mithra.MithraDataObject dataObj, java.util.TimeZone databaseTimeZone, com.gs.fw.common.mithra.databasetype.DatabaseType databaseType) throws java.sql.SQLException
{
    ParameterizedPropertyOrderingData data = (ParameterizedPropertyOrderingData) dataObj;
    java.util.TimeZone conversionTimeZone = null;
    {
        stm.setString(pos++, data.getOwningClassName());
    }
       stm.setString(pos++, data.getName());
}

public int setPrimaryKeyAttributesWithoutOptimistic(java.sql.PreparedStatement stm, int pos, com.gs.fw.common.mithra.MithraDataObject dataObj, java.util.TimeZone databaseTimeZone, com.gs.fw.common.mithra.databasetype.DatabaseType databaseType) throws java.sql.SQLException
{
    this.setPrimaryKeyAttributes(stm, pos, dataObj, databaseTimeZone, databaseType);
    return -1;
}

public String getPrimaryKeyWhereSql()
{
    return "\"OWNING_CLASS_NAME\" = ? AND \"NAME\" = ?";
}

public String getPrimaryKeyWhereSqlWithNullableAttribute(com.gs.fw.common.mithra.MithraDataObject dataObj)
{
    return "";
}

public String getPrimaryKeyWhereSqlWithNullableAttributeWithDefaultAlias(com.gs.fw.common.mithra.MithraDataObject dataObj)
{
    return "";
}

/**
 * For alias "t0" a fixed string is returned without building; any other alias is prefixed to each
 * column, e.g. "t1" gives t1."OWNING_CLASS_NAME",t1."NAME",t1."ORDINAL", with an initial buffer of
 * (2+15)*3 = 51 characters. The column order must match the positions the inflate methods read.
 */
public String getColumnListWithPk(String alias)
{
    if(alias.equals("t0"))
    {
        return "t0.\"OWNING_CLASS_NAME\",t0.\"NAME\",t0.\"ORDINAL\"" ;
    }
    StringBuffer result = new StringBuffer((alias.length()+15)*3);
    result.append(alias).append(".").append("\"OWNING_CLASS_NAME\"");
    result.append(",").append(alias).append(".").append("\"NAME\"");
    result.append(",").append(alias).append(".").append("\"ORDINAL\"");
    return result.toString();
}

 public Object getConnectionManager()
 {
     return connectionManager;
 }

 /**
  * The source is cast to SourcelessConnectionManager, so passing any other type fails here with a
  * ClassCastException.
  */
 public void setConnectionManager(Object source, com.gs.fw.common.mithra.connectionmanager.ConnectionManagerWrapper connectionManagerWrapper)
 {
     this.connectionManager = (com.gs.fw.common.mithra.connectionmanager.SourcelessConnectionManager) source;
     this.connectionManagerWrapper = connectionManagerWrapper;
 }

 /**
  * The key occupies columns 1 and 2, so the ordinal is read starting at column 3, matching the
  * order of getColumnListWithPk.
  */
 public ParameterizedPropertyOrderingData inflateParameterizedPropertyOrderingData(java.sql.ResultSet rs, com.gs.fw.common.mithra.databasetype.DatabaseType databaseType)
    throws java.sql.SQLException
{
    ParameterizedPropertyOrderingData data = inflateParameterizedPropertyOrderingPkData(rs, databaseType);
    int xpos = 3;
    inflateNonPkParameterizedPropertyOrderingData(xpos, data, rs, databaseType);
    return data;
}

/**
 * Reads owningClassName from column 1 and name from column 2 into a fresh data object.
 */
public ParameterizedPropertyOrderingData inflateParameterizedPropertyOrderingPkData(java.sql.ResultSet _rs, com.gs.fw.common.mithra.databasetype.DatabaseType _databaseType)
    throws java.sql.SQLException
{
    ParameterizedPropertyOrderingData _data = new ParameterizedPropertyOrderingData();
    int _pos = 1;
    _data.setOwningClassName(_rs.getString(_pos++));
    _data.setName(_rs.getString(_pos++));
    return _data;
}

/**
 * JDBC getInt returns 0 for SQL NULL, so checkNullPrimitive must run right after the read to tell
 * a stored null from a stored zero.
 */
public void inflateNonPkParameterizedPropertyOrderingData(int _pos, ParameterizedPropertyOrderingData _data, java.sql.ResultSet _rs, com.gs.fw.common.mithra.databasetype.DatabaseType _databaseType)
    throws java.sql.SQLException
{
    _data.setOrdinal(_rs.getInt(_pos++));
      checkNullPrimitive(_rs, _data, "ordinal"); 
}

public com.gs.fw.common.mithra.databasetype.DatabaseType getDatabaseType(){
        return connectionManager.getDatabaseType();
}

public java.util.TimeZone getDatabaseTimeZone(){
        return connectionManager.getDatabaseTimeZone();
}
/**
 * Passes null as the source, which getSchemaGenericSource ignores.
 */
protected String getSchema(){
        return getSchemaGenericSource(null);
}

/**
 * Any object that is not a SchemaManager is rejected with an IllegalArgumentException naming its
 * class, leaving any previously set manager in place.
 */
public void setSchemaManager(Object schemaManagerObj) 
{ 
   if (schemaManagerObj instanceof com.gs.fw.common.mithra.connectionmanager.SchemaManager) 
   {
          this.schemaManager = (com.gs.fw.common.mithra.connectionmanager.SchemaManager)schemaManagerObj; 
   } 
   else
   {
      throw new IllegalArgumentException("Schema manager class " + schemaManagerObj.getClass().getName() + " does not implement SchemaManager.class");
   }
}

/**
 * Any object that is not a TablePartitionManager is rejected with an IllegalArgumentException
 * naming its class, leaving any previously set manager in place.
 */
public void setTablePartitionManager(Object tablePartitionManagerObj)
{
   if (tablePartitionManagerObj instanceof com.gs.fw.common.mithra.connectionmanager.TablePartitionManager)
   {
          this.tablePartitionManager = (com.gs.fw.common.mithra.connectionmanager.TablePartitionManager)tablePartitionManagerObj;
   }
   else
   {
      throw new IllegalArgumentException("Table partition manager class " + tablePartitionManagerObj.getClass().getName() + " does not implement TablePartitionManager.class");
   }
}




/**
 * Returns the default name directly, without the partition manager mapping applied by
 * getParameterizedPropertyOrderingTableName.
 */
public String getTableName()
{
    return this.getDefaultTableName();
}

public String getDefaultTableName()
{
    return "\"PARAMETERIZED_PROPERTY_ORDERING\"";
}

/**
 * Key attributes are checked for null before they are bound, so a row with no owningClassName or
 * name is rejected through throwNullAttribute instead of being inserted; ordinal is a primitive
 * int and is always bound. The binding order matches getInsertFields and the three placeholders of
 * getInsertQuestionMarks.
 */
public void setInsertAttributes(java.sql.PreparedStatement stm, com.gs.fw.common.mithra.MithraDataObject dataObj, java.util.TimeZone databaseTimeZone, int pos, com.gs.fw.common.mithra.databasetype.DatabaseType databaseType)
    throws java.sql.SQLException
{
    ParameterizedPropertyOrderingData data = (ParameterizedPropertyOrderingData) dataObj;
    java.util.TimeZone conversionTimeZone = null;

    if (data.isOwningClassNameNull())
    {
        throwNullAttribute("owningClassName");
    }
    stm.setString(pos++, data.getOwningClassName());

    if (data.isNameNull())
    {
        throwNullAttribute("name");
    }
    stm.setString(pos++, data.getName());

    stm.setInt(pos++, data.getOrdinal());
}

public String getInsertFields()
{
  return "\"OWNING_CLASS_NAME\",\"NAME\",\"ORDINAL\"";
}

public String getInsertQuestionMarks()
{
  return "?,?,?";
}

public String getOptimisticLockingWhereSql()
{
    return "";
}

/**
 * Copies the data object's values into a new ParameterizedPropertyOrdering through
 * zSetFromParameterizedPropertyOrderingData; the argument must be a
 * ParameterizedPropertyOrderingData or the cast throws.
 */
public com.gs.fw.common.mithra.MithraObject createObject(com.gs.fw.common.mithra.MithraDataObject newData)
{
    ParameterizedPropertyOrdering newObject = new ParameterizedPropertyOrdering();
    newObject.zSetFromParameterizedPropertyOrderingData((ParameterizedPropertyOrderingData) newData);
    return newObject;
}

/**
 * Works like getColumnListWithPk but lists only the two key columns; the buffer size keeps the
 * three-column estimate.
 */
public String getPkColumnList(String alias)
{
    if(alias.equals("t0"))
    {
        return "t0.\"OWNING_CLASS_NAME\",t0.\"NAME\"" ;
    }
    StringBuffer result = new StringBuffer((alias.length()+15)*3);
    result.append(alias).append(".").append("\"OWNING_CLASS_NAME\"");
    result.append(",").append(alias).append(".").append("\"NAME\"");
    return result.toString();
}

    /**
     * These constants feed the constructor's super call; the aliased forms assume the default
     * alias t0.
     */
    private static final String COL_LIST_WITHOUT_PK = "\"ORDINAL\"";
    private static final String COL_LIST_WITHOUT_PK_WITH_ALIAS = "t0.\"ORDINAL\"";
    private static final String PK_WITH_ALIAS = "t0.\"OWNING_CLASS_NAME\" = ? AND t0.\"NAME\" = ?";
    private static final String PK_INDEX_COLS = "\"OWNING_CLASS_NAME\",\"NAME\"";
}
