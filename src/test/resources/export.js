(function (lib, img, cjs) {

var p;

lib.properties = {
	width: 100,
	height: 100,
	manifest: [
		{src:"images/Tile.png", id:"Tile"}
	]
};

(lib.Hero = function() {
	this.initialize();

	this.shape = new cjs.Shape();
	this.shape.graphics.rf(["rgba(255,255,255,0.5)","#000"],[0,1],0,0,0,0,0,20).f("#F00").rc(1,2).cp().ef();
	this.shape.setTransform(5,6);

	this.star = new lib.Star();
	this.star.setTransform(10,20,2,2);

	this.label = new cjs.Text("Hi", "12px Arial");
	this.label.setTransform(0,0);

	this.tile = new lib.Tile();
	this.tile.setTransform(1.5,0);

	this.addChild(this.tile,this.label,this.star,this.shape);
}).prototype = p = new cjs.Container();
p.nominalBounds = new cjs.Rectangle(0,0,40,30);

(lib.Star = function() {
	this.initialize();
}).prototype = p = new cjs.Container();
p.nominalBounds = new cjs.Rectangle(-1,-2,3,4);

(lib.Tile = function() {
	this.initialize(img.Tile);
}).prototype = p = new cjs.Bitmap();
p.nominalBounds = new cjs.Rectangle(0,0,16,16);

})(lib = lib||{}, images = images||{}, createjs = createjs||{});
