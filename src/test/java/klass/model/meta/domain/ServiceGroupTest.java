/*
 * Checks service groups on a class: URLs with their parameters and services, and services with
 * their criteria, projection and order-bys. The first test inserts the separately keyed parts
 * first in one transaction: criteria, member reference paths and parameters. It then inserts the
 * group by cascade from its PackageableElement row, follows every link both ways, and deletes the
 * group. That delete removes the group's own rows but keeps those separately inserted parts. The
 * second test stores a service whose optional links are null, and the third shows that parts
 * detached from their owner before insert are not stored.
 */
package klass.model.meta.domain;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static klass.model.meta.domain.Models.element;
import static klass.model.meta.domain.Models.enumeration;
import static klass.model.meta.domain.Models.insert;
import static klass.model.meta.domain.Models.klass;
import static klass.model.meta.domain.Models.primitiveProperty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ServiceGroupTest
{
    /**
     * The path placeholder {vin} and the query placeholder {color} match the parameters vin (type
     * path) and color (type query) below.
     */
    private static final String URL = "/api/car/{vin}?{color}";

    @BeforeEach
    void emptyDatabase()
    {
        MetaModelDatabase.reset();
    }

    /**
     * CarResource on class Car: one url with the parameters vin (path, primitive) and color (query, enumeration),
     * and the services GET (ordered by vin descending, then year ascending) and PATCH, each with its own criteria.
     * Parameters, criteria and paths get their ids first, in the reverse of the order in which they are used.
     */
    @Test
    void serviceGroupIsStoredFoundFollowedBothWaysInOrderAndDeleted()
    {
        Klass car = klass("Car", 1);
        // Vin and year are the properties the order-by paths point at.
        primitiveProperty(car.getClassifierSuperClass(), "vin", 1, "String");
        primitiveProperty(car.getClassifierSuperClass(), "year", 2, "Integer");
        // Services refer to this projection only by its name CarProjection; the id 99 is not read
        // back.
        NamedProjection projection = new NamedProjection();
        projection.setProjectionId(99);
        element("CarProjection", 3).setNamedProjectionSubClass(projection);
        insert(car.getClassifierSuperClass().getPackageableElementSuperClass(), enumeration("Color", 2, "RED").getPackageableElementSuperClass(),
                projection.getPackageableElementSuperClass());
        // The arrays are filled inside the lambda, which can assign array elements but not local
        // variables.
        Criteria[] criteria = new Criteria[5];
        ThisMemberReferencePath[] paths = new ThisMemberReferencePath[2];
        Parameter[] parameters = new Parameter[2];
        MetaModelDatabase.inTransaction(() ->
        {
            // Counting down inserts criteria[4] first; the checks compare by the stored ids, not
            // by slot position.
            for (int i = criteria.length - 1; i >= 0; i--)
            {
                criteria[i] = allCriteria();
            }
            paths[1] = thisPath("year");
            paths[0] = thisPath("vin");
            EnumerationParameter color = new EnumerationParameter();
            color.setEnumerationName("Color");
            // Color gets its id before vin, and each parameter's kind row is set before
            // cascadeInsert so that both rows are stored together.
            parameters[1] = parameter("color", 2);
            parameters[1].setEnumerationParameterSubClass(color);
            parameters[1].cascadeInsert();
            parameters[0] = parameter("vin", 1);
            parameters[0].setPrimitiveParameterSubClass(new PrimitiveParameter());
            parameters[0].cascadeInsert();
        });

        Url url = new Url();
        url.setUrl(URL);
        url.setOrdinal(1);
        // The query parameter (ordinal 2) is added before the path parameter (ordinal 1); they are
        // read back as path then query.
        url.getParameters().add(urlParameter(parameters[1], "query", 2));
        url.getParameters().add(urlParameter(parameters[0], "path", 1));
        // PATCH gets all four criteria; GET gets a query criteria only, so service() leaves its
        // other three unset.
        Service patch = service("PATCH", "one", 2, criteria[1], criteria[2], criteria[3], criteria[4]);
        url.getServices().add(patch);
        Service get = service("GET", "many", 1, criteria[0], null, null, null);
        // Year ascending (ordinal 2) is added before vin descending (ordinal 1).
        get.getOrderBys().add(orderBy(paths[1], "ascending", 2));
        get.getOrderBys().add(orderBy(paths[0], "descending", 1));
        url.getServices().add(get);
        ServiceGroup serviceGroup = new ServiceGroup();
        serviceGroup.setClassName("Car");
        serviceGroup.getUrls().add(url);
        element("CarResource", 4).setServiceGroupSubClass(serviceGroup);
        // One insert stores the group with its URL, URL parameters, services and order-bys, which
        // link to the parameters, criteria and paths already stored.
        insert(serviceGroup.getPackageableElementSuperClass());
        MetaModelDatabase.clearCaches();

        // The finder walks from the service group to its owning class name.
        ServiceGroup found = ServiceGroupFinder.findOne(ServiceGroupFinder.owningClass().name().eq("Car"));
        assertEquals("CarResource", found.getName());
        assertSame(found, found.getPackageableElementSuperClass().getServiceGroupSubClass());
        assertEquals(List.of(found), KlassFinder.findByPrimaryKey("Car").getServiceGroups().asEcList());
        assertEquals("Car", found.getOwningClass().getName());
        Url foundUrl = only(found.getUrls());
        assertEquals(URL, foundUrl.getUrl());
        assertSame(found, foundUrl.getServiceGroup());

        UrlParameterList urlParameters = foundUrl.getParameters();
        // Sorted by ordinal: path (1), then query (2).
        assertEquals(List.of("path", "query"), urlParameters.asEcList().collect(UrlParameter::getType));
        for (UrlParameter urlParameter : urlParameters)
        {
            assertSame(foundUrl, urlParameter.getUrl());
            // Each parameter links back to the one URL parameter that uses it.
            assertSame(urlParameter, urlParameter.getParameter().getUrlParameter());
        }
        Parameter vin = urlParameters.get(0).getParameter();
        // The ids read back are those the sequence gave at insert.
        assertEquals(List.of("vin", parameters[0].getId()), List.of(vin.getName(), vin.getId()));
        assertSame(vin, vin.getPrimitiveParameterSubClass().getParameterSuperClass());
        assertNull(vin.getEnumerationParameterSubClass());
        Parameter color = urlParameters.get(1).getParameter();
        assertEquals(List.of("color", parameters[1].getId()), List.of(color.getName(), color.getId()));
        EnumerationParameter colorParameter = color.getEnumerationParameterSubClass();
        assertSame(color, colorParameter.getParameterSuperClass());
        assertNull(color.getPrimitiveParameterSubClass());
        // The enumeration parameter resolves the enumeration by its name Color, and the
        // enumeration lists it in return.
        assertEquals("Color", colorParameter.getEnumeration().getName());
        assertEquals(List.of(colorParameter), EnumerationFinder.findByPrimaryKey("Color").getEnumerationParameters().asEcList());

        ServiceList services = foundUrl.getServices();
        // GET (ordinal 1) precedes PATCH (ordinal 2), the reverse of their insertion.
        assertEquals(List.of("GET", "PATCH"), services.asEcList().collect(Service::getVerb));
        assertEquals(List.of("many", "one"), services.asEcList().collect(Service::getServiceMultiplicity));
        NamedProjection carProjection = NamedProjectionFinder.findByPrimaryKey("CarProjection");
        // The projection's services are not read in a set order, so they are sorted by ordinal
        // before comparing with the URL's list.
        assertEquals(services.asEcList(), carProjection.getServices().asEcList().sortThisByInt(Service::getOrdinal));
        Service foundGet = services.get(0);
        Service foundPatch = services.get(1);
        for (Service service : services)
        {
            assertSame(foundUrl, service.getUrl());
            assertSame(carProjection, service.getProjection());
        }
        // For GET only the query criteria is set; the other three come back null.
        assertCriteria(foundGet, criteria[0], null, null, null);
        assertCriteria(foundPatch, criteria[1], criteria[2], criteria[3], criteria[4]);
        // Each criteria row reaches its service through the role it plays on it.
        assertSame(foundPatch, CriteriaFinder.findByPrimaryKey(criteria[1].getId()).getQueryService());
        assertSame(foundPatch, CriteriaFinder.findByPrimaryKey(criteria[2].getId()).getAuthorizeService());
        assertSame(foundPatch, CriteriaFinder.findByPrimaryKey(criteria[3].getId()).getValidateService());
        assertSame(foundPatch, CriteriaFinder.findByPrimaryKey(criteria[4].getId()).getConflictService());
        // criteria[0] is GET's query criteria, and GET has no authorize criteria, so nothing links
        // back this way.
        assertNull(CriteriaFinder.findByPrimaryKey(criteria[0].getId()).getAuthorizeService());

        ServiceOrderByList orderBys = foundGet.getOrderBys();
        // Vin descending (ordinal 1) precedes year ascending (ordinal 2).
        assertEquals(List.of("descending", "ascending"), orderBys.asEcList().collect(ServiceOrderBy::getOrderByDirection));
        assertEquals(List.of("vin", "year"), orderBys.asEcList().collect(orderBy ->
                orderBy.getThisMemberReferencePath().getMemberReferencePathSuperClass().getPropertyName()));
        for (ServiceOrderBy orderBy : orderBys)
        {
            assertSame(foundGet, orderBy.getService());
            ThisMemberReferencePath path = orderBy.getThisMemberReferencePath();
            assertSame(orderBy, path.getServiceOrderBy());
            // The path leads up to its MemberReferencePath row and back down to itself.
            assertSame(path, path.getMemberReferencePathSuperClass().getThisMemberReferencePathSubClass());
        }
        assertTrue(foundPatch.getOrderBys().isEmpty());

        // Deep finders walk relationships: service to URL to group class, plus conflict criteria
        // id.
        assertSame(foundPatch, ServiceFinder.findOne(ServiceFinder.url().serviceGroup().className().eq("Car")
                .and(ServiceFinder.conflictCriteria().id().eq(criteria[4].getId()))));
        assertSame(urlParameters.get(1), UrlParameterFinder.findOne(UrlParameterFinder.parameter().enumerationParameterSubClass().enumerationName().eq("Color")));
        assertEquals(orderBys.asEcList(), ServiceOrderByFinder.findMany(ServiceOrderByFinder.service().verb().eq("GET")
                .and(ServiceOrderByFinder.service().url().serviceGroup().name().eq("CarResource"))).asEcList().sortThisByInt(ServiceOrderBy::getOrdinal));

        // Deleting CarResource's element row cascades to the group and everything it owns.
        MetaModelDatabase.inTransaction(() -> PackageableElementFinder.findByPrimaryKey("CarResource").cascadeDelete());
        assertTrue(ServiceGroupFinder.findManyBypassCache(ServiceGroupFinder.all()).isEmpty());
        assertTrue(UrlFinder.findManyBypassCache(UrlFinder.all()).isEmpty());
        assertTrue(UrlParameterFinder.findManyBypassCache(UrlParameterFinder.all()).isEmpty());
        assertTrue(ServiceFinder.findManyBypassCache(ServiceFinder.all()).isEmpty());
        assertTrue(ServiceOrderByFinder.findManyBypassCache(ServiceOrderByFinder.all()).isEmpty());
        // The separately inserted parts stay: 2 parameters, 5 criteria and 2 paths.
        assertEquals(2, ParameterFinder.findManyBypassCache(ParameterFinder.all()).size());
        assertEquals(5, CriteriaFinder.findManyBypassCache(CriteriaFinder.all()).size());
        assertEquals(2, ThisMemberReferencePathFinder.findManyBypassCache(ThisMemberReferencePathFinder.all()).size());
    }

    @Test
    void serviceStoredWithoutCriteriaOrProjectionKeepsNullsAndItsRelationshipsReturnNull()
    {
        // An unrelated criteria gives a real id to query by, so the checks below show that a
        // service with no criteria is not linked to it.
        Criteria unrelated = new Criteria();
        unrelated.setAllCriteriaSubClass(new AllCriteria());
        Url url = new Url();
        url.setUrl(URL);
        url.setOrdinal(1);
        // With a null query criteria, service() sets neither a projection name nor any criteria.
        url.getServices().add(service("DELETE", "one", 1, null, null, null, null));
        ServiceGroup serviceGroup = new ServiceGroup();
        serviceGroup.setClassName("Car");
        serviceGroup.getUrls().add(url);
        element("CarResource", 1).setServiceGroupSubClass(serviceGroup);
        MetaModelDatabase.inTransaction(unrelated::cascadeInsert);
        insert(serviceGroup.getPackageableElementSuperClass());
        MetaModelDatabase.clearCaches();

        // Reading past the cache checks the null columns as stored, not fields of the object built
        // above.
        Service delete = ServiceFinder.findOneBypassCache(ServiceFinder.verb().eq("DELETE"));
        assertTrue(delete.isProjectionNameNull());
        assertNull(delete.getProjection());
        assertTrue(delete.isQueryCriteriaIdNull());
        assertTrue(delete.isAuthorizeCriteriaIdNull());
        assertTrue(delete.isValidateCriteriaIdNull());
        assertTrue(delete.isConflictCriteriaIdNull());
        assertNull(delete.getQueryCriteria());
        assertNull(delete.getAuthorizeCriteria());
        assertNull(delete.getValidateCriteria());
        assertNull(delete.getConflictCriteria());
        // isNull finders match the stored null foreign keys and the null projection name.
        assertTrue(ServiceFinder.findMany(ServiceFinder.queryCriteriaId().isNull()
                .and(ServiceFinder.authorizeCriteriaId().isNull())
                .and(ServiceFinder.validateCriteriaId().isNull())
                .and(ServiceFinder.conflictCriteriaId().isNull())
                .and(ServiceFinder.projectionName().isNull())).contains(delete));
        // A null query criteria id never matches the unrelated criteria's id.
        assertFalse(ServiceFinder.findMany(ServiceFinder.queryCriteria().id().eq(unrelated.getId())).contains(delete));
        assertNull(CriteriaFinder.findByPrimaryKey(unrelated.getId()).getQueryService());
    }

    @Test
    void newPartsWhoseOwnerIsClearedAreLeftOutOfTheServiceGroupsInsert()
    {
        Url url = new Url();
        url.setUrl(URL);
        url.setOrdinal(1);
        // The parameter is new and never stored; its URL parameter is detached below anyway.
        UrlParameter vin = urlParameter(new Parameter(), "path", 1);
        url.getParameters().add(vin);
        Service get = service("GET", "many", 1, null, null, null, null);
        ServiceOrderBy byVin = orderBy(new ThisMemberReferencePath(), "ascending", 1);
        get.getOrderBys().add(byVin);
        url.getServices().add(get);
        Service patch = service("PATCH", "one", 2, null, null, null, null);
        url.getServices().add(patch);
        // The second URL is left empty; it is detached from the group below.
        Url other = new Url();
        ServiceGroup serviceGroup = new ServiceGroup();
        serviceGroup.setClassName("Car");
        serviceGroup.getUrls().add(url);
        serviceGroup.getUrls().add(other);
        element("CarResource", 1).setServiceGroupSubClass(serviceGroup);

        // Clearing each part's owner reference leaves it out of the cascade insert: the vin URL
        // parameter, the order-by, PATCH and the second URL.
        vin.setUrl(null);
        byVin.setService(null);
        patch.setUrl(null);
        other.setServiceGroup(null);
        insert(serviceGroup.getPackageableElementSuperClass());
        // Only the first URL, its GET service and nothing beneath them are stored.
        assertEquals(List.of(URL), UrlFinder.findManyBypassCache(UrlFinder.all()).asEcList().collect(Url::getUrl));
        assertTrue(UrlParameterFinder.findManyBypassCache(UrlParameterFinder.all()).isEmpty());
        assertEquals(List.of("GET"), ServiceFinder.findManyBypassCache(ServiceFinder.all()).asEcList().collect(Service::getVerb));
        assertTrue(ServiceOrderByFinder.findManyBypassCache(ServiceOrderByFinder.all()).isEmpty());
    }

    private static void assertCriteria(Service service, Criteria query, Criteria authorize, Criteria validate, Criteria conflict)
    {
        // Compares criteria by id, with null where a role has no criteria.
        assertEquals(ids(query, authorize, validate, conflict),
                ids(service.getQueryCriteria(), service.getAuthorizeCriteria(), service.getValidateCriteria(), service.getConflictCriteria()));
    }

    private static List<Long> ids(Criteria... criteria)
    {
        // A null criteria maps to a null id; Stream.toList accepts null elements, which List.of
        // would not.
        return Arrays.stream(criteria).map(each -> each == null ? null : each.getId()).toList();
    }

    private static <T> T only(List<T> list)
    {
        // Fails the test unless the list holds exactly one item, which is then returned.
        assertEquals(1, list.size());
        return list.get(0);
    }

    /** Inserts, in the current transaction, a Criteria of kind "all"; its id comes from the sequence. */
    private static Criteria allCriteria()
    {
        Criteria criteria = new Criteria();
        // The kind row is set before cascadeInsert so that both rows are stored together.
        criteria.setAllCriteriaSubClass(new AllCriteria());
        criteria.cascadeInsert();
        return criteria;
    }

    /** Inserts, in the current transaction, the path this.propertyName of class Car; its id comes from the sequence. */
    private static ThisMemberReferencePath thisPath(String propertyName)
    {
        MemberReferencePath path = new MemberReferencePath();
        // The path is on Car and names a Car property.
        path.setClassName("Car");
        path.setPropertyClassName("Car");
        path.setPropertyName(propertyName);
        ThisMemberReferencePath thisPath = new ThisMemberReferencePath();
        path.setThisMemberReferencePathSubClass(thisPath);
        // The path is stored from its top, the ExpressionValue, so cascadeInsert covers the
        // MemberReferencePath and ThisMemberReferencePath rows beneath it.
        ExpressionValue value = new ExpressionValue();
        value.setMemberReferencePathSubClass(path);
        value.cascadeInsert();
        return thisPath;
    }

    private static Parameter parameter(String name, int ordinal)
    {
        // Multiplicity is always one; the parameter is not inserted, and the caller sets its kind
        // before inserting it.
        Parameter parameter = new Parameter();
        parameter.setName(name);
        parameter.setOrdinal(ordinal);
        parameter.setMultiplicity("one");
        return parameter;
    }

    private static UrlParameter urlParameter(Parameter parameter, String type, int ordinal)
    {
        // Links the URL parameter to its parameter by object; the type is the placeholder kind,
        // path or query.
        UrlParameter urlParameter = new UrlParameter();
        urlParameter.setParameter(parameter);
        urlParameter.setType(type);
        urlParameter.setOrdinal(ordinal);
        return urlParameter;
    }

    private static Service service(String verb, String multiplicity, int ordinal, Criteria query, Criteria authorize, Criteria validate, Criteria conflict)
    {
        Service service = new Service();
        service.setVerb(verb);
        service.setServiceMultiplicity(multiplicity);
        service.setOrdinal(ordinal);
        // The projection name is set only together with a query criteria, so a service without one
        // stores a null projection name.
        if (query != null)
        {
            service.setProjectionName("CarProjection");
            service.setQueryCriteria(query);
        }
        // A non-null authorize criteria triggers setting validate and conflict as well, from
        // whatever was passed, which may be null.
        if (authorize != null)
        {
            service.setAuthorizeCriteria(authorize);
            service.setValidateCriteria(validate);
            service.setConflictCriteria(conflict);
        }
        return service;
    }

    private static ServiceOrderBy orderBy(ThisMemberReferencePath path, String direction, int ordinal)
    {
        // The order-by is linked to its path by object and stores its direction as the given
        // string.
        ServiceOrderBy orderBy = new ServiceOrderBy();
        orderBy.setThisMemberReferencePath(path);
        orderBy.setOrderByDirection(direction);
        orderBy.setOrdinal(ordinal);
        return orderBy;
    }
}
