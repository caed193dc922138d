/*
 * Tests DAOVentapintura_det on the live database: before each test a product with a unique code is
 * inserted, then tests check listed sale lines, stock subtraction and addition, rollback inside a
 * transaction, and the results when the DAO cannot log in.
 */
import static org.junit.Assert.*;

import Controler.DAOVentapintura_det;
import Model.Productos_pinturaVO;
import Model.VentaPinturaDetVO;

import java.sql.*;
import java.util.List;

import jdbc.DB;
import org.junit.*;

public class DAOVentapintura_detTest {
	static Connection c;
	/**
	 * JUnit builds a new instance per test, so each test inserts its product under its own code.
	 */
	String codigo = "T" + System.nanoTime();
	int prp_cod;

	@BeforeClass
	public static void conecta() {
		DB.conecta();
		c = DB.con;
	}

	// A product with stock 10; its key is also the test's sale number.
	@Before
	public void inserta() throws Exception {
		// The connection is static and actualizaStockEnLaTransaccion turns autocommit off, so it
		// is reset before each insert.
		c.setAutoCommit(true);
		PreparedStatement ps = c.prepareStatement("insert into productos_pintura (prp_codigo, prp_descripcion, prp_stock) values (?, 'Latex', 10)");
		ps.setString(1, codigo);
		ps.executeUpdate();
		prp_cod = producto().getInt("prp_cod");
	}

	ResultSet producto() throws Exception {
		PreparedStatement ps = c.prepareStatement("select * from productos_pintura where prp_codigo = ?");
		ps.setString(1, codigo);
		ResultSet rs = ps.executeQuery();
		rs.next();
		return rs;
	}

	double stock() throws Exception {
		return producto().getDouble("prp_stock");
	}

	Productos_pinturaVO cantidad(double cantidad) {
		Productos_pinturaVO p = new Productos_pinturaVO();
		p.setPrp_codigo(codigo);
		p.setPrp_stock(cantidad);
		return p;
	}

	void linea(int id_pro) throws Exception {
		VentaPinturaDetVO l = new VentaPinturaDetVO();
		// The product's key doubles as the sale number, keeping each test's lines apart.
		l.setVpd_venta(prp_cod);
		l.setVpd_id_pro(id_pro);
		l.setVpd_codigopro("otro");
		l.setVpd_cantidad(2);
		l.setVpd_monto(7);
		DAOVentapintura_det.insert(c, l);
	}

	@Test
	public void insertaYLista() throws Exception {
		linea(prp_cod);
		List<VentaPinturaDetVO> lista = DAOVentapintura_det.listar(prp_cod);
		assertEquals(1, lista.size());
		VentaPinturaDetVO l = lista.get(0);
		assertEquals(codigo, l.getVpd_codigopro());
		assertEquals("Latex", l.getVpd_detallepro());
		assertEquals(7, l.getVpd_monto(), 0);
	}

	@Test
	public void listaVentaVaciaYProductoInexistente() throws Exception {
		assertTrue(DAOVentapintura_det.listar(prp_cod).isEmpty());
		// Key 0 matches no product, yet listar still returns the line, with null code and
		// description.
		linea(0);
		VentaPinturaDetVO l = DAOVentapintura_det.listar(prp_cod).get(0);
		assertNull(l.getVpd_codigopro());
		assertNull(l.getVpd_detallepro());
	}

	@Test
	public void actualizaYAumentaStock() throws Exception {
		// Stock goes 10 - 4 = 6, then 6 + 1.5 = 7.5.
		assertTrue(DAOVentapintura_det.actualizaStock(cantidad(4)));
		assertEquals(6, stock(), 0);
		assertTrue(DAOVentapintura_det.aumentaStock(cantidad(1.5)));
		assertEquals(7.5, stock(), 0);
	}

	@Test
	public void actualizaStockEnLaTransaccion() throws Exception {
		c.setAutoCommit(false);
		// The same connection already reads the uncommitted 7; the rollback brings back 10.
		DAOVentapintura_det.actualizaStockConnection(c, cantidad(3));
		assertEquals(7, stock(), 0);
		c.rollback();
		assertEquals(10, stock(), 0);
	}

	@Test
	public void servidorRechazaElIngreso() {
		// The DAO methods open their own connection from these properties, so a wrong password
		// makes them return false or null; finally clears it for later tests.
		System.setProperty("db.password", "mala");
		try {
			assertFalse(DAOVentapintura_det.actualizaStock(cantidad(1)));
			assertFalse(DAOVentapintura_det.aumentaStock(cantidad(1)));
			assertNull(DAOVentapintura_det.listar(prp_cod));
		} finally {
			System.clearProperty("db.password");
		}
	}
}
